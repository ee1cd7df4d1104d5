/*
 * Removes a pushed screen from the Android navigator when its back-stack entry is popped. The
 * error observer is cancelled only on an inclusive pop. The pop target is the entry's screen, or
 * the last screen after it in an unbroken run of screens that forward their result to an earlier
 * one.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.ui.navigation.BackStackEntry
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

internal class AndroidBackStackEntry(
    private val navigator: Navigator,
    private val screenInfo: UiScreenInfo,
    private val screenFlow: ScreenFlow,
    private val errorObserver: Job
) : BackStackEntry {
    override suspend fun pop(inclusive: Boolean) {
        Lumber.d { "pop: inclusive=$inclusive | scope.isActive=${screenFlow.scope.isActive}: Cleanup for $screenInfo" }
        if (inclusive) {
            errorObserver.cancel()
        }
        // runCatching turns a failed read into null, so the target then falls back to the entry's
        // own screen id.
        val destinations = runCatching { navigator.destinations.value.map { it.first } }.getOrNull()
        val startIndex = destinations?.indexOf(screenInfo)?.takeIf { it >= 0 }
        // Skip forward past screens that forward their result to an earlier screen
        val startId = startIndex
            ?.let { destinations?.slice(it until destinations.size) }
            ?.let {
                var current = it
                while (true) {
                    // Example: destinations [A, B, C], where B forwards its result and C does not.
                    // Starting at A, B forwards, so current becomes [B, C]. C does not forward, so
                    // B's id is the target.
                    if (current.getOrNull(1)?.screenInfo?.forwardResultToId == null) break
                    current = current.drop(1)
                }
                current.first().screenInfo.id
            }
            ?: screenInfo.screenInfo.id
        // Once the screen flow's scope is cancelled, no pop is attempted.
        if (screenFlow.scope.isActive) {
            val result = runCatching { navigator.popUntilId(startId, inclusive) }
            if (result.exceptionOrNull() != null) {
                // If popping by id throws, this pops by the screen's destination instead.
                navigator.popUntil(screenInfo.requireDestination(), inclusive)
            }
        }
    }

    override fun toString() = "${this::class.simpleName}($screenInfo)"
}
