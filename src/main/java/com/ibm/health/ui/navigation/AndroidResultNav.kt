/*
 * Result-returning nav bound to one Destination. Each call looks up the Navigator from the
 * coroutine context, and push registers a UiScreenInfo that pairs the screen with that
 * Destination, delivering the outcome through onResult or onError.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.getNavigatorFromContext
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.ui.navigation.BackStackEntry
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.ReentrantMutex

internal class AndroidResultNav<T>(override val nav: Destination) : ResultNav<T>(), DestinationHolder {
    private suspend fun getNavigator(): Navigator = getNavigatorFromContext()

    /**
     * Returns the Navigator's own mutex, so every nav on the same Navigator locks the same object.
     */
    override suspend fun getMutex(): ReentrantMutex = getNavigator().mutex

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ): BackStackEntry {
        return getNavigator().pushScreen(
            screenInfo = UiScreenInfo(screenInfo, nav),
            onResult = onResult,
            onError = onError,
        )
    }

    /**
     * Prints the runtime class name and the destination, for example
     * AndroidResultNav(<destination>).
     */
    override fun toString(): String = "${this::class.simpleName}($nav)"
}
