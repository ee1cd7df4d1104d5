/*
 * Relays the SDK's authenticator-selection callback to the device passcode login flow by sending
 * its context and handler as one channel event.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import kotlinx.coroutines.channels.SendChannel

class DevicePasscodeLoginAuthenticatorSelector(private val channel: SendChannel<DevicePasscodeLoginEvent>) :
    AuthenticatorSelector {
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        // trySend returns at once; if the channel cannot take the event, it is dropped without any
        // error.
        channel.trySend(AuthenticatorSelectorEvent(context, handler) as DevicePasscodeLoginEvent)
    }
}
