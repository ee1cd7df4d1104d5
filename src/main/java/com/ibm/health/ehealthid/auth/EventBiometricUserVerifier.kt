/*
 * Adapts the nevis biometric verifier callbacks into channel events. A verification request is
 * sent as a VerifyBiometricEvent that carries its context and handler, and each valid-credentials
 * notice is sent as the same fixed event value. The two builders behave alike and differ only in
 * whether the channel carries registration or login events.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier
import kotlinx.coroutines.channels.SendChannel

fun eventBiometricUserVerifier(channel: SendChannel<BiometryRegistrationEvent>) = object : BiometricUserVerifier {
    override fun verifyBiometric(context: BiometricUserVerificationContext, handler: BiometricUserVerificationHandler) {
        // This is sent with trySend and its result is ignored, so the request is not delivered if
        // the channel cannot take it at once.
        channel.trySend(VerifyBiometricEvent(context, handler))
    }

    override fun onValidCredentialsProvided() {
        channel.trySend(OnBiometricUserVerifierValidCredentialsProvidedEvent)
    }
}

fun eventBiometricUserVerifierForLogin(channel: SendChannel<BiometryLoginEvent>) = object : BiometricUserVerifier {
    override fun verifyBiometric(context: BiometricUserVerificationContext, handler: BiometricUserVerificationHandler) {
        channel.trySend(VerifyBiometricEvent(context, handler))
    }

    override fun onValidCredentialsProvided() {
        channel.trySend(OnBiometricUserVerifierValidCredentialsProvidedEvent)
    }
}
