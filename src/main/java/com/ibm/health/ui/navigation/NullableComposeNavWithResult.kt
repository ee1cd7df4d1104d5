/*
 * Same as ComposeNavWithResult, but it extends NullableResultNav instead of ResultNav. The
 * navigator is looked up from the current coroutine context on each call. push wraps the
 * ScreenInfo with this destination before it calls pushScreen, passing both callbacks through
 * unchanged. getMutex returns the mutex of the same context navigator.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.getNavigatorFromContext
import com.ibm.health.common.ui.navigation.BackStackEntry
import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.ReentrantMutex

/**
 * Navigation arguments for [HuiScreenWithResult] that is built with compose.
 */
abstract class NullableComposeNavWithResult<T> : NullableResultNav<T>(),
    ComposeDestination,
    DestinationHolder,
    NavWithResult<T> {

    abstract override fun build(): HuiScreenWithResult<T>
    /**
     * Returns this instance, so the pushed UiScreenInfo always points back at this navigation
     * object.
     */
    override val nav: Destination
        get() = this

    private suspend fun getNavigator() = getNavigatorFromContext()

    override suspend fun getMutex(): ReentrantMutex = getNavigator().mutex

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ): BackStackEntry = getNavigator().pushScreen(UiScreenInfo(screenInfo, nav), onResult, onError)
}
