package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Wrapped
import com.ensody.reactivestate.dispatchers
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.Awaitable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

// Runs the show() block for a screen result, waits for the back stack entry to finish
// and completes or fails the screen result accordingly.
internal class ShowBlockRunner<A, R, P : Any?>(
    private val backStackEntry: BackStackEntry,
    private val thisShow: NullableResultNav<R>,
    private val screenResult: R,
    private val block: suspend BlockScope.(R) -> P,
    private val finalResult: Ref.ObjectRef<Wrapped<P>?>,
    private val screenResultAwaitable: Awaitable<Unit>,
    private val propagateBackNavigationException: Boolean
) {

    /**
     * Only fatal errors leave this method. Other failures go to screenResultAwaitable or are
     * swallowed.
     */
    suspend fun invokeSuspend() {
        @Suppress("TooGenericExceptionCaught")
        try {
            Lumber.v { "show: triggering block with $screenResult $thisShow" }
            // Calls the block with the screen result and keeps its return value
            finalResult.element = Wrapped(block(BlockScope(thisShow, backStackEntry), screenResult))
            Lumber.v { "show: backStackEntry.awaitFinished() $thisShow" }
            // The awaitable is completed only after the entry finishes, so waiters can rely on
            // finalResult being set.
            backStackEntry.awaitFinished()

            Lumber.v { "show: completeExceptionally(BlockCompleted) $thisShow" }
            // Success is signalled by failing the awaitable with BlockCompleted. The value itself
            // is read from finalResult.
            screenResultAwaitable.completeExceptionally(BlockCompleted)
            Lumber.v { "show: completeExceptionally(BlockCompleted) done $thisShow" }
        } catch (e: Throwable) {
            Lumber.v { "show: got exception `$e` $thisShow" }
            when {
                // The awaitable is left incomplete and finalResult is left unchanged.
                e is CancelObserver -> {
                    // no-op
                }

                // The exception is swallowed here, so the caller only sees the entry being popped
                // back to.
                e is BackNavigationException && !propagateBackNavigationException -> {
                    Lumber.v {
                        "show: calling backStackEntry.pop(inclusive = false) $thisShow"
                    }
                    // Pops back to this entry on the main thread
                    withContext(dispatchers.main) { backStackEntry.pop(inclusive = false) }
                }

                else -> {
                    Lumber.v { "show: screenResultAwaitable.completeExceptionally(e) $thisShow" }
                    // Non-fatal errors end here and are not rethrown.
                    screenResultAwaitable.completeExceptionally(e)
                    // In addition to passing the exception on above, fatal errors are rethrown.
                    if (e.isFatal()) {
                        throw e
                    }
                }
            }
        }
    }
}
