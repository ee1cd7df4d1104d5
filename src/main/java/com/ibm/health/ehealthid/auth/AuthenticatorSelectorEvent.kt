/*
 * Carries an authenticator selection context and the handler that answers it as one cancellable
 * event, typed to fit PIN, biometry and device-passcode registration and login channels.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler

data class AuthenticatorSelectorEvent(
    val context: AuthenticatorSelectionContext,
    val handler: AuthenticatorSelectionHandler,
) : CancellableBaseEvent(handler),
    PinRegistrationEvent,
    BiometryRegistrationEvent,
    DevicePasscodeRegistrationEvent,
    PinLoginEvent,
    BiometryLoginEvent,
    DevicePasscodeLoginEvent
