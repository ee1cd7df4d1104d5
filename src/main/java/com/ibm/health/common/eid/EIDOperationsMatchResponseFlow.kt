/*
 * Turns a flow of EIDMessage values into a flow of T? values; the matching and error handling
 * happen in EIDOperationsMatchResponseCollector, which wraps the downstream collector.
 */
package com.ibm.health.common.eid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EIDOperationsMatchResponseFlow<T>(
    private val source: Flow<EIDMessage>,
    private val throwOnError: Boolean,
    private val operations: EIDOperations,
    private val predicate: (EIDMessage) -> T?,
    private val session: EIDOperations.Session,
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        // Each collect call subscribes to source anew, so every downstream collector gets its own
        // wrapping collector.
        source.collect(
            EIDOperationsMatchResponseCollector(
                collector,
                throwOnError,
                operations,
                predicate,
                session,
            ),
        )
    }
}
