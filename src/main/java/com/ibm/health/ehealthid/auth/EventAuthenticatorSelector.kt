/*
 * Builds nevis AuthenticatorSelector instances that never pick an authenticator themselves. Each
 * selection callback is wrapped, together with its handler, in an AuthenticatorSelectorEvent and
 * pushed into a coroutine channel, so that a consumer can answer or cancel it through the handler.
 * The variants differ only in the channel's event type, so the same event reaches whichever
 * registration or login flow owns the channel.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector
import kotlinx.coroutines.channels.SendChannel

inline fun <reified T : AuthEvent> genericEventAuthenticatorSelector(
    channel: SendChannel<T>,
): AuthenticatorSelector = object : AuthenticatorSelector {
    override fun selectAuthenticator(context: AuthenticatorSelectionContext, handler: AuthenticatorSelectionHandler) {
        AuthenticatorSelectorEvent(context = context, handler = handler).also {
            // trySend does not suspend and its result is ignored, so the event is not delivered if
            // the channel cannot take it at once. The reified cast throws ClassCastException when
            // T is not a type the event implements.
            channel.trySend(it as T)
        }
    }
}

fun eventAuthenticatorSelector(channel: SendChannel<PinRegistrationEvent>) =
    AuthenticatorSelector { c, h -> channel.trySend(AuthenticatorSelectorEvent(c, h)) }

fun EventAuthenticatorSelectorForBiometryRegistration(channel: SendChannel<BiometryRegistrationEvent>) =
    AuthenticatorSelector { c, h -> channel.trySend(AuthenticatorSelectorEvent(c, h)) }

fun EventAuthenticatorSelectorForDevicePasscodeRegistration(channel: SendChannel<DevicePasscodeRegistrationEvent>) =
    AuthenticatorSelector { c, h -> channel.trySend(AuthenticatorSelectorEvent(c, h)) }

fun EventAuthenticatorSelectorForPinLogin(channel: SendChannel<PinLoginEvent>) =
    AuthenticatorSelector { c, h -> channel.trySend(AuthenticatorSelectorEvent(c, h)) }

fun EventAuthenticatorSelectorForBiometryLogin(channel: SendChannel<BiometryLoginEvent>) =
    AuthenticatorSelector { c, h -> channel.trySend(AuthenticatorSelectorEvent(c, h)) }

fun EventAuthenticatorSelectorForDevicePasscodeLogin(channel: SendChannel<DevicePasscodeLoginEvent>) =
    AuthenticatorSelector { c, h -> channel.trySend(AuthenticatorSelectorEvent(c, h)) }
