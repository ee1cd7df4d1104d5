package com.ibm.health.ehealthid.auth

import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import kotlin.jvm.internal.Ref

/**
 * Flow to get the last failed fido pin attempt
 */
internal class GetLastFidoPinErrorFlow(
    private val repository: FidoAuthRepository,
    private val userId:String,
    private val result: Ref.ObjectRef<EHealthIdFailedPinAttempt?>,
) {
    /**
     * Stores the last failed attempt for fido pin input in [result].
     */
    suspend operator fun invoke() {
        // Each event's status overwrites result, so after collection it holds the value from the
        // last event received.
        repository.changePinFlow(userId).onEach { event ->
            val protectionStatus = event.context.authenticatorProtectionStatus()
            result.element = repository.getLastFailedAttempt(protectionStatus)
            // The change-PIN flow is only used to read the protection status, so the handler is
            // cancelled instead of going on to a PIN change.
            event.handler.cancel()
        }.collect()
    }
}
