/*
 * Helpers for the eHealth ID flows that run a block with cookie storage cleared around it, retry
 * network work while the server is unreachable, and expose countdown timers as state flows.
 * withRestorableCleanup mirrors the live cookies into the saved state, so a restarted flow can
 * restore them. withNotReachable turns every non-fatal failure into a BackNavigationException.
 * getTimerFlow ticks down once per period, and stateOnDemand turns it into a StateFlow.
 * withCoolDown and withCountDown launch a collector so that flow keeps ticking while their block
 * runs.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ensody.reactivestate.stateOnDemand as reactiveStateOnDemand
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.common.datetime.toZonedDateTime
import com.ibm.health.common.http.util.isNotReachable
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.logging.d
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.awaitPrimary
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.CookieRepository
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Clears before the block so no earlier cookies leak in, and again in finally so cookies are gone
 * even when the block throws.
 */
public suspend fun <R> CookieRepository.withCleanup(block: suspend () -> R): R {
    try {
        clear()
        return block()
    } finally {
        clear()
    }
}

public suspend fun <R> CookieRepository.withRestorableCleanup(savedState: EHealthIdFlowSavedState, block: suspend () -> R): R {
    try {
        // Saved cookies are restored once and the field is nulled. The observer below then writes
        // the live list back.
        if (savedState.cookies != null) {
            Lumber.d { "RESTORE Cookies: ${savedState.cookies?.size}" }
            internalStorage.restore(savedState.cookies ?: listOf())
            savedState.cookies = null
        } else {
            clear()
        }

        // coroutineScope waits for its children, so the observer job must be cancelled for the
        // scope to return.
        return coroutineScope {
            // Keeps the saved state in sync with the cookie storage while the block runs
            val job = launch {
                internalStorage.observe().collect {
                    Lumber.d { "Store Cookies: ${internalStorage.serializable?.size}" }
                    savedState.cookies = it
                }
            }
            // On success the storage is cleared before the observer is cancelled.
            block().also {
                clear()
                job.cancel()
            }
        }
    } catch (e: Exception) {
        // On failure the current cookies are copied into the saved state first, so they survive
        // for a later restore. Fatal errors leave the storage uncleared.
        savedState.cookies = internalStorage.serializable
        if (!e.isFatal()) {
            clear()
        }
        throw e
    }
}

/**
 * Executes the given block, retrying it while the server is not reachable. If the server is not reachable,
 * the not reachable block decides whether to retry or to abort.
 *
 * @param notReachableBlock executed when the server is not reachable, returns whether to retry or abort
 * @param cantStartBlock executed when the block finally failed for any reason other than a back navigation
 *
 * @throws BackNavigationException if the block failed or the user aborted
 */
public suspend fun <T : Action> withNotReachable(
    block: suspend () -> T,
    notReachableBlock: suspend () -> Retryable,
    cantStartBlock: suspend () -> Unit
): T = try {
    // At most three retries, and only for unreachable errors. Any other error ends the retry loop
    // at once.
    retry(object : MaxRetries(3) {
        override suspend fun shouldRetry(e: Throwable): Boolean {
            if (e.isNotReachable) {
                return super.shouldRetry(e)
            } else {
                return false
            }
        }
    }) {
        try {
            block()
        } catch (e: Throwable) {
            if (e.isFatal()) {
                throw e
            } else if (e.isNotReachable) {
                // Retry rethrows the original error so the retry policy sees an unreachable error
                // again. Abort throws a BackNavigationException, which shouldRetry rejects.
                when (notReachableBlock()) {
                    Abort -> throw BackNavigationException()
                    Retry -> throw e
                }
            } else {
                throw e
            }
        }
    }
} catch (e: Throwable) {
    // Fatal errors pass through unchanged. Every other error surfaces as a
    // BackNavigationException. cantStartBlock is skipped when the error already was one, for
    // example after the user aborted.
    if (e.isFatal()) {
        throw e
    } else {
        if (e !is BackNavigationException) cantStartBlock()
        throw BackNavigationException()
    }
}

public suspend fun <T> withCoolDown(
    initialValue: Duration,
    block: suspend (StateFlow<FlexibleDateTime?>) -> T
): T = awaitPrimary {
    val flow = getRemainingDateStateFlow(initialValue)
    // The launched collector keeps the on-demand flow active for as long as the block runs.
    launch { flow.collect() }
    block(flow)
}

public fun getRemainingDateStateFlow(initialValue: Duration): StateFlow<FlexibleDateTime?> {
    // A zero or negative initial value gives a constant null flow with no timer.
    return if (initialValue.isPositive()) {
        getTimerFlow(initialValue).map { value ->
            convertToDateTime(value)
        }.stateOnDemand(initialValue = convertToDateTime(initialValue))
    } else MutableStateFlow(null)
}

/**
 * Turns remaining time into an absolute end time, for example 30s remaining becomes now plus 30s.
 * Zero or negative gives null, meaning no cool-down.
 */
private fun convertToDateTime(remainingDuration: Duration): FlexibleDateTime? {
    return if (remainingDuration.isPositive()) {
        (Clock.System.now() + remainingDuration).toZonedDateTime().toFlexibleDateTime()
    } else {
        null
    }
}

public suspend fun <T> withCountDown(
    initialValue: Duration,
    block: suspend (StateFlow<Duration>) -> T
): T = awaitPrimary {
    val flow = getTimerStateFlow(initialValue)
    // With a negative initial value nothing collects, so the flow stays at its initial value.
    if (!initialValue.isNegative()) {
        launch { flow.collect() }
    }
    block(flow)
}

/**
 * Creates a [StateFlow] that collects the upstream only on demand, i.e. while it has collectors.
 */
public fun <T> Flow<T>.stateOnDemand(
    context: CoroutineContext = EmptyCoroutineContext,
    synchronous: Boolean = true,
    emitValueOnStart: Boolean = true,
    initialValue: T,
): StateFlow<T> {
    // The given initialValue is used only when there is no previous wrapped state to carry over.
    return reactiveStateOnDemand(context, synchronous, emitValueOnStart) { wrapped ->
        if (wrapped != null) wrapped.value else initialValue
    }
}

public fun getTimerFlow(
    value: Duration,
    updatePeriod: Duration = 1.seconds
): Flow<Duration> {
    // The counter lives outside the flow builder, so a later collection continues from where an
    // earlier one stopped instead of restarting.
    var currentValue = value
    return flow {
        emit(currentValue)
        // The loop emits one value below zero before it stops. For example, 3s with a 1s period
        // emits 3, 2, 1, 0 and then -1.
        while (currentValue.isNegative().not()) {
            delay(updatePeriod)
            currentValue -= updatePeriod
            emit(currentValue)
        }
    }
}

public fun getTimerStateFlow(value: Duration, updatePeriod: Duration = 1.seconds): StateFlow<Duration> {
    // Starts with the full value, matching the timer's first emission.
    return getTimerFlow(value, updatePeriod).stateOnDemand(initialValue = value)
}
