/*
 * Android EIDConnection that sends commands through whichever SDK session the state flow currently
 * holds.
 */
package com.ibm.health.common.eid

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class AndroidEIDConnection(
    private val sdkSession: StateFlow<SdkSession?>,
    override val nfcTriggered: SharedFlow<Boolean>,
    override val receivedMessages: SharedFlow<String>
) : EIDConnection {

    override suspend fun send(command: String) {
        // Suspends until the flow holds a non-null session, then splits it into client and handle,
        // so a session set later is awaited rather than failed on.
        val (client, handle) = sdkSession.filterNotNull().first()
        client.send(handle, command)
    }
}
