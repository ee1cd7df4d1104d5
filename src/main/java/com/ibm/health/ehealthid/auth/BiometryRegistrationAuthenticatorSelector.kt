/*
 * Passes every authenticator-selection request from the SDK, context and handler together, as a
 * single event into the biometry registration channel.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import kotlinx.coroutines.channels.SendChannel

class BiometryRegistrationAuthenticatorSelector(private val channel: SendChannel<BiometryRegistrationEvent>) :
    AuthenticatorSelector {
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        // Sent without suspending and with the result ignored, so the event is lost if the channel
        // is full or closed.
        channel.trySend(AuthenticatorSelectorEvent(context, handler) as BiometryRegistrationEvent)
    }
}
