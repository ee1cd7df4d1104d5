/*
 * Returns a coroutine body that, holding the navigator's mutex, runs a screen block in the
 * caller's context and completes a deferred with its outcome. The block runs alongside a wait on
 * the optional result entry, and the entry is removed however the run ends.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.ScreenResultEntry
import com.ibm.health.common.navigation.android.removeScreenResultEntry
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.utils.bridge
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

private fun Navigator.withScreenLock(
    resultEntry: ScreenResultEntry?,
    screenFlow: ScreenFlow,
    deferredResult: CompletableDeferred<Any?>,
    sourceContext: CoroutineContext,
    block: suspend () -> Any?,
    destination: Destination
): suspend CoroutineScope.() -> Unit = {
    mutex.withLock(true) {
        try {
            try {
                coroutineScope {
                    // A failure here fails awaitAll, so coroutineScope cancels the screen block;
                    // with a null entry this finishes at once.
                    val resultEntryCallbackJob = async {
                        resultEntry?.result?.await { }
                    }

                    awaitAll(
                        resultEntryCallbackJob,
                        async {
                            // Runs the screen block in the caller's context and publishes its result.
                            bridge(sourceContext) {
                                deferredResult.complete(block())
                                // Once the block's result is published, the wait on the entry is
                                // no longer needed.
                                resultEntryCallbackJob.cancel()
                            }
                        }
                    )
                }
            } finally {
                // Runs on success and failure alike, before any error is mapped below.
                if (resultEntry != null) {
                    removeScreenResultEntry(resultEntry)
                }
            }
        } catch (err: Throwable) {
            Lumber.d { "Got an error $err for $destination scope.isActive=${screenFlow.scope.isActive}" }

            // Cancellation after the flow's scope has ended reaches the caller as back navigation;
            // any other error passes through unchanged.
            if (err is CancellationException && !screenFlow.scope.isActive) {
                deferredResult.completeExceptionally(
                    BackNavigationException(err)
                )
            } else {
                deferredResult.completeExceptionally(err)
            }
        }
    }
}
