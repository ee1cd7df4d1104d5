package com.ibm.health.ehealthid.auth

/**
 * @property isRegistration indicates if this auth method is registration and login.
 */
data class DevicePasscode(override val isRegistration: Boolean) : AuthMethod {
    /**
     * Same authenticator for registration and login.
     */
    override val authenticator: AuthenticatorAaId = AuthenticatorAaId.DevicePasscodeAuthenticatorAaId
}
