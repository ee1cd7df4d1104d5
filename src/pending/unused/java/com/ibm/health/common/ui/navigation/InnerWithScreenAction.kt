/*
 * Pushes a screen-flow screen onto the nav, runs the caller's block with the new back stack entry
 * and a pending result, then cleans up. Any result delivered for the screen's id either fails the
 * pending result or completes it after mapping through the nav's result mapping.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.Awaitable
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private class InnerWithScreenAction(
    private val allowBack: Boolean,
    private val nav: NullableResultNav,
    private val block: suspend (BackStackEntry, Awaitable<Any?>) -> Any?
) {
    suspend operator fun invoke(): Any? {
        Lumber.v { "innerWithScreen: got lock, pushing $nav" }
        val screen = ScreenInfo(allowBack = allowBack, pushType = ScreenPushType.ScreenFlow)
        val res = Awaitable<Any?>(true)
        screenFlowScreenIds[screen.id] = { onScreenFlowResult(nav, res, it) }
        val backStackEntry = nav.push(
            screen,
            backStackEntryCallback(res),
            backStackEntryErrorCallback(res)
        )
        try {
            return block(backStackEntry, res)
        } finally {
            // Clean up even if the flow is cancelled
            withContext(NonCancellable) {
                innerWithScreenCleanup(screen, backStackEntry)
            }
        }
    }

    private fun onScreenFlowResult(nav: NullableResultNav, res: Awaitable<Any?>, result: Result<Any?>) {
        result.onFailure {
            res.completeExceptionally(it)
            // This is a non-local return, so a failure skips the mapping and completion below.
            return
        }

        // Only successful results get this far, so getOrThrow cannot throw here.
        val mapping = getMappingInfo(nav)
        res.complete(transformResult(mapping.resultMapping, result.getOrThrow()))
    }
}
