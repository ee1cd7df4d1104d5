package com.ibm.health.common.eid

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on what [predicate] makes of each message (null where it doesn't match), as
 * [EIDOperations.matchResponse] does: error messages throw first unless [throwOnError] is false,
 * and matched messages are recorded in the [session].
 */
internal class EIDOperationsMatchResponseCollector<T>(
    private val collector: FlowCollector<T?>,
    private val throwOnError: Boolean,
    private val operations: EIDOperations,
    private val predicate: (EIDMessage) -> T?,
    private val session: EIDOperations.Session,
) : FlowCollector<EIDMessage> {
    override suspend fun emit(value: EIDMessage) {
        val message = if (throwOnError) with(operations) { value.throwIfError() } else value
        collector.emit(predicate(message)?.also { session.matchedResponses.add(message) })
    }
}
