/*
 * Lists the outcomes the login screen returns; only FidoPin carries data, the entered PIN.
 */
package com.ibm.health.ehealthid.ui.fidologin

sealed interface LoginScreenResult {
    data class FidoPin(val pin: String) : LoginScreenResult
    object ForgotPin : LoginScreenResult
    object AlternativeLogin : LoginScreenResult
    object Otp : LoginScreenResult
}
