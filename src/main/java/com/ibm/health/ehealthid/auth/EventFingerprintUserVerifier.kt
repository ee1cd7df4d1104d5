/*
 * Turns SDK fingerprint verification callbacks into events posted to a coroutine channel, with
 * separate factories for registration and login. Both forward the context and handler unchanged
 * through non-suspending trySend. The channel's consumer then carries out the verification and
 * replies through the handler.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier
import kotlinx.coroutines.channels.SendChannel

/**
 * Creates a [FingerprintUserVerifier] bridged to a [SendChannel] of [BiometryRegistrationEvent].
 */
internal fun eventFingerprintUserVerifier(channel: SendChannel<BiometryRegistrationEvent>): FingerprintUserVerifier {
    return object : FingerprintUserVerifier {
        override fun verifyFingerprint(
            context: FingerprintUserVerificationContext,
            handler: FingerprintUserVerificationHandler
        ) {
            // The result of trySend is not checked, so if the channel is closed or full this
            // request never reaches a consumer.
            channel.trySend(VerifyFingerprintEvent(context, handler))
        }

        override fun onValidCredentialsProvided() {
            // Sends a singleton event with no data, marking that the fingerprint credentials were
            // accepted.
            channel.trySend(OnFingerPrintUserVerifierValidCredentialsProvidedEvent)
        }

    }
}

/**
 * Creates a [FingerprintUserVerifier] bridged to a [SendChannel] of [BiometryLoginEvent].
 */
internal fun eventFingerprintUserVerifierForLogin(channel: SendChannel<BiometryLoginEvent>): FingerprintUserVerifier {
    return object : FingerprintUserVerifier {
        override fun verifyFingerprint(
            context: FingerprintUserVerificationContext,
            handler: FingerprintUserVerificationHandler
        ) {
            // VerifyFingerprintEvent is sent into a BiometryLoginEvent channel here and into a
            // BiometryRegistrationEvent channel above, so it belongs to both hierarchies.
            channel.trySend(VerifyFingerprintEvent(context, handler))
        }

        override fun onValidCredentialsProvided() {
            channel.trySend(OnFingerPrintUserVerifierValidCredentialsProvidedEvent)
        }

    }
}
