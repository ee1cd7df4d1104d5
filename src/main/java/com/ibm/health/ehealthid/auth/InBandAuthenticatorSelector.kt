package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import kotlinx.coroutines.channels.SendChannel

/**
 * Represents the event when the user has to select an authenticator within an in-band authentication process.
 */
internal class InBandAuthenticatorSelector(private val channel: SendChannel<AuthEvent>): AuthenticatorSelector {
    /**
     * Signal that the [AuthenticatorSelectionContext] in the [AuthenticatorSelectionHandler] has to be interpreted on the
     * UI level.
     *
     * @param[context] The context where the user can select the authenticator
     * @param[handler] The interaction handler to select the authenticator
     */
    override fun selectAuthenticator(context: AuthenticatorSelectionContext, handler: AuthenticatorSelectionHandler) {
        // The callback cannot suspend, so trySend is used; a failed send is ignored, leaving the
        // handler without an answer.
        channel.trySend(
            AuthenticatorSelectorEvent(context, handler)
        )
    }
}
