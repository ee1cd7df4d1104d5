/*
 * A PIN auth method that is always bound to the PIN authenticator id, with only the registration
 * flag varying per instance.
 */
package com.ibm.health.ehealthid.auth

data class Pin(override val isRegistration: Boolean) : AuthMethod {
    override val authenticator: AuthenticatorAaId = AuthenticatorAaId.PinAuthenticatorAaId
}
