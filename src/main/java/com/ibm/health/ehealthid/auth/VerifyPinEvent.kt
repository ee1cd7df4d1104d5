/*
 * Event holding a PIN verification context and handler; the handler is also passed to
 * CancellableBaseEvent.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler

internal data class VerifyPinEvent(
    val context: PinUserVerificationContext,
    val handler: PinUserVerificationHandler
) : CancellableBaseEvent(handler), PinUserVerifierEvent
