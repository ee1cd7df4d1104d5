/*
 * Pairs a fingerprint verification context with its handler as an event, giving that handler to
 * CancellableBaseEvent as well.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationHandler

internal data class VerifyFingerprintEvent(
    val context: FingerprintUserVerificationContext,
    val handler: FingerprintUserVerificationHandler
) : CancellableBaseEvent(handler), FingerPrintUserVerifierEvent {
}
