package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Return the result injected via [injectedResultsFlow]. [injectedResultsFlow] can be null,
 * indicating that no result can be injected, in which case this function will just wait until
 * the current coroutine is cancelled. The same happens when the channel has been closed.
 */
internal suspend fun CoroutineScope.awaitInjectedResult(
    injectedResultsFlow: ReceiveChannel<Result<Any?>>?
): Any? {
    // awaitCancellation never returns, so the channel is non-null below.
    if (injectedResultsFlow == null) awaitCancellation()
    return try {
        // getOrThrow rethrows an injected failure.
        injectedResultsFlow.receive().getOrThrow()
    } catch (e: ClosedReceiveChannelException) {
        // Closing is not a result; suspend until cancelled.
        awaitCancellation()
    }
}
