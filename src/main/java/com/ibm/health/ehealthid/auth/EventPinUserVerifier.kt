/*
 * Bridges SDK PIN verification during login to a channel of PinLoginEvent. The verify request and
 * the success signal each become an event, posted with non-suspending trySend.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier
import kotlinx.coroutines.channels.SendChannel

/**
 * Creates a [PinUserVerifier] bridged to a [SendChannel] of [PinLoginEvent].
 */
internal fun eventPinUserVerifier(channel: SendChannel<PinLoginEvent>): PinUserVerifier {
    return object : PinUserVerifier {
        override fun verifyPin(context: PinUserVerificationContext, handler: PinUserVerificationHandler) {
            // The consumer receives the handler inside the event and must use it to pass the PIN
            // back.
            channel.trySend(
                VerifyPinEvent(
                    context = context,
                    handler = handler
                )
            )
        }

        override fun onValidCredentialsProvided() {
            // A singleton event with no data, so every success notification is the same object.
            channel.trySend (OnPinUserVerifierValidCredentialsProvidedEvent)
        }
    }
}
