/*
 * Pairs a PIN change context with its handler as an event that is cancelled through that handler.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeContext
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeHandler

data class ChangePinEvent(
    val context: PinChangeContext,
    val handler: PinChangeHandler,
): CancellableBaseEvent(handler)
