/*
 * Forwards each SDK authenticator-selection callback, with its context and handler, as one event
 * to the biometry login channel.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import kotlinx.coroutines.channels.SendChannel

class BiometryLoginAuthenticatorSelector(private val channel: SendChannel<BiometryLoginEvent>) :
    AuthenticatorSelector {
    override fun selectAuthenticator(
        context: AuthenticatorSelectionContext,
        handler: AuthenticatorSelectionHandler
    ) {
        // trySend never suspends and its result is ignored, so a full or closed channel drops the
        // event.
        channel.trySend(AuthenticatorSelectorEvent(context, handler) as BiometryLoginEvent)
    }
}
