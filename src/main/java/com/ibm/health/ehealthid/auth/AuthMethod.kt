package com.ibm.health.ehealthid.auth

sealed interface AuthMethod {
    /** Indicates if this auth method is registration and login.
     * True if registration flow should be performed
     * False if login flow should be performed
     */
    val isRegistration: Boolean
    /**
     * Each implementation fixes this value, whatever isRegistration is.
     */
    val authenticator: AuthenticatorAaId
}
