package com.ibm.health.ehealthid.ui

/**
 * The result returned when the user authenticates.
 */
sealed class AuthenticationResult {
    /**
     * Authentication with a one-time password.
     */
    internal object OTP : AuthenticationResult()

    /**
     * The user has entered a Fido Pin.
     */
    internal data class FidoPin(val pin: String) : AuthenticationResult()
}
