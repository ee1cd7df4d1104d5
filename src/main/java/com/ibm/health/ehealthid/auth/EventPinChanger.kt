/*
 * Wraps PIN change requests from the SDK as ChangePinEvent values and hands them to a coroutine
 * channel without suspending.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.pin.PinChanger
import kotlinx.coroutines.channels.SendChannel

/**
 * Creates a [PinChanger] bridged to a [SendChannel] of [ChangePinEvent].
 */
internal fun eventPinChanger(channel: SendChannel<ChangePinEvent>): PinChanger {
    // A SAM lambda is enough because PinChanger needs only this one callback, unlike the enroller
    // and verifier objects.
    return PinChanger { context, handler ->
        channel.trySend(
            ChangePinEvent(
                context = context,
                handler = handler
            )
        )
    }
}
