/*
 * Bridges SDK PIN enrollment callbacks to a channel of PinRegistrationEvent. A request to enroll
 * carries its context and handler to the channel reader, which must answer through the handler.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler
import kotlinx.coroutines.channels.SendChannel

/**
 * Creates a [PinEnroller] bridged to a [SendChannel] of [PinRegistrationEvent].
 */
internal fun eventPinEnroller(channel: SendChannel<PinRegistrationEvent>): PinEnroller {
    return object : PinEnroller {
        override fun enrollPin(context: PinEnrollmentContext, handler: PinEnrollmentHandler) {
            // Sent with trySend, so the SDK caller never blocks. The event is lost if the channel
            // refuses it.
            channel.trySend(
                EnrollPinEvent(
                    context = context,
                    handler = handler
                )
            )
        }

        override fun onValidCredentialsProvided() {
            // Sent as a payload-free object event once the SDK reports the PIN credentials as
            // valid.
            channel.trySend(OnPinEnrollerValidCredentialsProvidedEvent)
        }

    }
}
