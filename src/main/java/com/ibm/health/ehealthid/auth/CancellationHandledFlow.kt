package com.ibm.health.ehealthid.auth

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs [block] within the [ProducerScope] of a cancellation handled flow.
 *
 * @param block to produce the flow events
 */
@OptIn(ExperimentalContracts::class)
internal suspend fun <T> ProducerScope<T>.runCancellationHandled(block: suspend ProducerScope<T>.() -> Unit) {
    // The contract allows val assignment inside block, which runs once, immediately.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    // block runs on this ProducerScope, so its sends go into this flow.
    block()
}
