package com.ibm.health.common.navigation.android.compose.navigator

import android.os.Parcelable

import cafe.adriel.voyager.core.screen.Screen

import com.ibm.health.common.navigation.android.UiScreenInfo

/**
 * Base class for navigation items that will be used with the list based [Navigator].
 */
abstract class NavigationItem : Screen, Parcelable {

    /**
     * Saved state is disposed by comparing keys, so each item on a stack needs a distinct key.
     */
    abstract override val key: String

    abstract val screenInfo: UiScreenInfo?

    abstract val type: NavigatorType
}
