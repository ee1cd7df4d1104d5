/*
 * Base navigation arguments for a compose screen that returns a result: the object serves as its
 * own destination and builds its screen through build. The navigator is looked up from the current
 * coroutine context on every call. push wraps the given ScreenInfo together with this destination
 * and hands the result and error callbacks to that navigator's pushScreen. getMutex returns the
 * same navigator's mutex.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.getNavigatorFromContext
import com.ibm.health.common.ui.navigation.BackStackEntry
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.ReentrantMutex

/**
 * Navigation arguments for a screen that is built with compose and requires result.
 */
abstract class ComposeNavWithResult<T> : ResultNav<T>(),
    ComposeDestination,
    DestinationHolder,
    NavWithResult<T> {

    abstract override fun build(): HuiScreenWithResult<T>
    /**
     * Returns this instance, so push always registers this object as the destination.
     */
    override val nav: Destination
        get() = this

    private suspend fun getNavigator() = getNavigatorFromContext()

    override suspend fun getMutex(): ReentrantMutex = getNavigator().mutex

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): BackStackEntry = getNavigator().pushScreen(UiScreenInfo(screenInfo, nav), onResult, onError)
}
