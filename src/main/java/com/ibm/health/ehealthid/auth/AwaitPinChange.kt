package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.pin.PinChange

/**
 * Awaits the existing [PinChange] operation while handling user errors.
 */
internal suspend fun PinChange.awaitPinChange() {
    // PIN change errors take the same user-locked handling path as registration.
    withHandleUserErrors {
        awaitPinChangeBlock()
    }
}
