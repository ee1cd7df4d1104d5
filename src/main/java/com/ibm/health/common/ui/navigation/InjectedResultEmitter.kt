/*
 * Adapts a ProducerScope to a FlowCollector, so each collected Result is sent into the producer's
 * channel.
 */
package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class InjectedResultEmitter<T>(private val producer: ProducerScope<Result<T>>) :
    FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        producer.send(value)
    }
}
