/*
 * Runs the result loop of a `show` call. A launched coroutine races a real screen result against
 * an injected one and starts the block for each result through ShowResultBridge. The caller waits
 * on screenResultAwaitable. A BlockCompleted thrown from that wait means a block has finished, and
 * finalResult, which the bridge is handed, is returned. A failure of the loop is rethrown there
 * instead.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Wrapped
import com.ibm.health.common.utils.Awaitable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlin.jvm.internal.Ref

/**
 * The body of `show`: each result of the screen (or one injected through [injectedResults]) starts
 * [block] anew, cancelling a block still running for an earlier result (e.g. after the user went back
 * to the screen). Returns the result of the block that completes; its failure is thrown.
 */
internal suspend fun <T, R> CoroutineScope.showScope(
    injectedResults: Flow<Result<T>>?,
    awaitableResult: Awaitable<T>,
    nav: NullableResultNav<T>,
    block: suspend BlockScope.(result: T) -> R,
    backStackEntry: BackStackEntry,
    propagateBackNavigationException: Boolean,
): R {
    @Suppress("UNCHECKED_CAST")
    val injected = injectedResults?.let { flow ->
        produce { InjectedResultsProducer(flow).produce(this) } as ReceiveChannel<Result<Any?>>
    }
    // This box is shared with the bridge, and Wrapped keeps a null R apart from "no result yet".
    val finalResult = Ref.ObjectRef<Wrapped<R>?>()
    val screenResultAwaitable = Awaitable<Unit>(true)
    val blockJob = Ref.ObjectRef<Job?>()
    // The context is captured outside launch so that each bridge gets the caller's context and not
    // the loop's.
    val context = coroutineContext
    val resultsJob = launch {
        try {
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val screenResult = coroutineScope {
                    // Whichever arrives first, a screen result or an injected one, wins, and
                    // cancelChildren then stops the other waiter.
                    select {
                        async { awaitScreenResult(awaitableResult) }.onAwait { it }
                        async { awaitInjectedResult(injected) }.onAwait { it }
                    }.also { coroutineContext.cancelChildren() }
                } as T
                // The previous block is cancelled and joined before the next one starts, so only
                // one block runs at a time.
                blockJob.element?.cancel(CancelObserver())
                joinBlockJob(blockJob)
                blockJob.element = launch {
                    ShowResultBridge<T, T, R>(
                        backStackEntry = backStackEntry,
                        thisShow = nav,
                        screenResult = screenResult,
                        block = block,
                        finalResult = finalResult,
                        screenResultAwaitable = screenResultAwaitable,
                        propagateBackNavigationException = propagateBackNavigationException,
                        context = context,
                    ).invokeSuspend()
                }
            }
        } catch (e: Throwable) {
            // This hands the loop's failure to the await below, which would otherwise wait
            // forever.
            screenResultAwaitable.completeExceptionally(e)
            throw e
        }
    }
    try {
        screenResultAwaitable.await()
        error("A screen result ended without completing its block")
    } catch (e: BlockCompleted) {
        @Suppress("UNCHECKED_CAST")
        return (finalResult.element as Wrapped<R>).value
    } finally {
        // This runs on every exit, including cancellation of the caller, so no loop, block or
        // producer outlives the call.
        resultsJob.cancel()
        blockJob.element?.cancel()
        injected?.cancel()
    }
}
