/*
 * Bundles the SDK's biometric verification context and handler into one event, also passing the
 * handler to CancellableBaseEvent.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler

internal data class VerifyBiometricEvent(
    val context: BiometricUserVerificationContext,
    val handler: BiometricUserVerificationHandler
) : CancellableBaseEvent(handler), BiometricUserVerifierEvent
