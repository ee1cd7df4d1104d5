/*
 * Sends every SDK authenticator-selection callback, with its context and handler, as one event
 * into the PIN registration channel.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import kotlinx.coroutines.channels.SendChannel

class PinRegistrationAuthenticatorSelector(private val channel: SendChannel<PinRegistrationEvent>) :
    AuthenticatorSelector {
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        // trySend never suspends and its outcome is not checked, so the event is dropped when the
        // channel is full or closed.
        channel.trySend(AuthenticatorSelectorEvent(context, handler) as PinRegistrationEvent)
    }
}
