/*
 * Forwards every Result of the injected flow into the producer scope's channel, suspending until
 * the flow completes.
 */
package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class InjectedResultsProducer<T>(private val injectedResults: Flow<Result<T>>) {
    suspend fun produce(scope: ProducerScope<Result<T>>) {
        injectedResults.collect(InjectedResultEmitter(scope))
    }
}
