package com.ibm.health.common.eid

import com.ibm.health.common.logging.Lumber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs every received message in full string form through Lumber.
 */
internal suspend fun logReceivedMessage(message: EIDMessage): Unit =
    Lumber.d { "EIDOperations: Received message $message" }

// Runs the caller's subscription callback with this collector as receiver.
internal suspend fun FlowCollector<EIDMessage>.forwardSubscription(
    onSubscription: suspend FlowCollector<EIDMessage>.() -> Unit,
) {
    onSubscription()
}
