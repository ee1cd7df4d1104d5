/*
 * Pairs a PIN enrollment context with its handler as a cancellable event for PIN enroller
 * channels.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler

data class EnrollPinEvent(
    val context: PinEnrollmentContext,
    val handler: PinEnrollmentHandler,
): CancellableBaseEvent(handler), PinEnrollerEvent
