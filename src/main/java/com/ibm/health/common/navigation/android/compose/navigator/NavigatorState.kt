package com.ibm.health.common.navigation.android.compose.navigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A Thin Wrapper for threads of navigation like modal
 */
@Parcelize
data class NavigatorState(
    val screens: List<NavigationItem>
) : Parcelable {

    /**
     * True even with a single screen; only an empty stack returns false.
     */
    fun canPop(): Boolean = screens.isNotEmpty()

    val lastItemOrNull: NavigationItem?
        get() = screens.lastOrNull()
}
