/*
 * Wraps a device passcode verification request, keeping its context and handler together and
 * handing the same handler to CancellableBaseEvent.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler

internal data class VerifyDevicePasscodeEvent(
    val context: DevicePasscodeUserVerificationContext,
    val handler: DevicePasscodeUserVerificationHandler
) : CancellableBaseEvent(handler), DevicePasscodeUserVerifierEvent
