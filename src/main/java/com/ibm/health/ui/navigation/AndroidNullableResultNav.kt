/*
 * Connects the shared nullable-result navigation API to the Android Navigator. The navigator is
 * not stored; each call looks it up again with getNavigatorFromContext. Both the lock and pushing
 * go through that navigator.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.getNavigatorFromContext
import com.ibm.health.common.ui.navigation.BackStackEntry
import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.ReentrantMutex

internal class AndroidNullableResultNav<T>(override val nav: Destination) : NullableResultNav<T>(), DestinationHolder {

    private suspend fun getNavigator(): Navigator {
        return getNavigatorFromContext()
    }

    /**
     * The lock is the navigator's own mutex, not one per holder instance.
     */
    override suspend fun getMutex(): ReentrantMutex {
        return getNavigator().mutex
    }

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): BackStackEntry {
        // This call pairs the generic screen info with this holder's nav destination. It hands
        // both callbacks to the navigator and returns the back-stack entry that pushScreen
        // creates.
        return getNavigator().pushScreen(
            UiScreenInfo(screenInfo, nav),
            onResult,
            onError
        )
    }

    override fun toString() = "${this::class.simpleName}($nav)"
}
