/*
 * Transport contract: shared flows of received strings and NFC triggers, plus a suspending send.
 */
package com.ibm.health.common.eid

import kotlinx.coroutines.flow.SharedFlow

interface EIDConnection {
    val receivedMessages: SharedFlow<String>
    val nfcTriggered: SharedFlow<Boolean>

    suspend fun send(command: String)
}
