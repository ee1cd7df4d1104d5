/*
 * Hands each authenticator-selection request from the SDK to the device passcode registration
 * flow, sending the context and handler together as one channel event.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import kotlinx.coroutines.channels.SendChannel

class DevicePasscodeRegistrationAuthenticatorSelector(private val channel: SendChannel<DevicePasscodeRegistrationEvent>) :
    AuthenticatorSelector {
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        // Because trySend does not suspend and its result is unchecked, a full or closed channel
        // silently discards this event.
        channel.trySend(AuthenticatorSelectorEvent(context, handler) as DevicePasscodeRegistrationEvent)
    }
}
