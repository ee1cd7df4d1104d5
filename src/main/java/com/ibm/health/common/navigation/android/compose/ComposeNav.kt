package com.ibm.health.common.navigation.android.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.Navigator

/**
 * Reading this without a provider throws, so every composition using it must provide a navigator.
 */
internal val LocalNavigator = staticCompositionLocalOf<Navigator> {
    throw IllegalStateException("No arguments provided")
}

/**
 * Defaults to null when the composition is not hosted by a fragment.
 */
internal val LocalFragment = staticCompositionLocalOf<Fragment?> { null }

/** A parcelable nav to a compose screen: subclasses build the [HuiScreen] they stand for. */
abstract class ComposeNav : com.ibm.health.common.navigation.android.ComposeDestination
