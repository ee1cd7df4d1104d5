/*
 * Adapts the SDK's device-passcode verification callbacks into events on a coroutine channel, with
 * one adapter for registration and one for login. Each callback wraps its arguments in an event
 * and posts it with trySend, so the SDK caller never suspends. A coroutine reading the channel
 * decides how to answer.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier
import kotlinx.coroutines.channels.SendChannel

/**
 * Creates a [DevicePasscodeUserVerifier] bridged to a [SendChannel] of [DevicePasscodeRegistrationEvent].
 */
internal fun eventDevicePasscodeUserVerifier(channel: SendChannel<DevicePasscodeRegistrationEvent>): DevicePasscodeUserVerifier {
    return object : DevicePasscodeUserVerifier {
        override fun verifyDevicePasscode(
            context: DevicePasscodeUserVerificationContext,
            handler: DevicePasscodeUserVerificationHandler
        ) {
            // The handler travels inside the event, so whoever reads the channel must use it to
            // answer. The trySend result is ignored, so a full or closed channel drops the event
            // without any error.
            channel.trySend(VerifyDevicePasscodeEvent(context, handler))
        }

        override fun onValidCredentialsProvided() {
            // A payload-free object event, sent once the SDK reports the credentials as valid.
            channel.trySend(OnDevicePasscodeUserVerifierValidCredentialsProvidedEvent)
        }
    }
}

/**
 * Creates a [DevicePasscodeUserVerifier] bridged to a [SendChannel] of [DevicePasscodeLoginEvent].
 */
internal fun eventDevicePasscodeUserVerifierForLogin(channel: SendChannel<DevicePasscodeLoginEvent>): DevicePasscodeUserVerifier {
    return object : DevicePasscodeUserVerifier {
        override fun verifyDevicePasscode(
            context: DevicePasscodeUserVerificationContext,
            handler: DevicePasscodeUserVerificationHandler
        ) {
            // The same event types as the registration adapter are sent here, so each must be a
            // subtype of both DevicePasscodeRegistrationEvent and DevicePasscodeLoginEvent.
            channel.trySend(VerifyDevicePasscodeEvent(context, handler))
        }

        override fun onValidCredentialsProvided() {
            channel.trySend(OnDevicePasscodeUserVerifierValidCredentialsProvidedEvent)
        }
    }
}
