/*
 * Hands showBlock to NullableResultNav; its push override runs that same block, just as the
 * inherited push would.
 */
package com.ibm.health.common.ui.navigation

open class ResultNav<R>(
    showBlock: (screenInfo: ScreenInfo, onResult: (R) -> Unit, onError: (Throwable) -> Unit) -> BackStackEntry = { _, _, _ -> FakeBackStackEntry }
) : NullableResultNav<R>(showBlock) {

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (R) -> Unit,
        onError: (Throwable) -> Unit,
    ): BackStackEntry {
        return showBlock(screenInfo, onResult, onError)
    }
}
