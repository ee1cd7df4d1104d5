/*
 * Outcome of the login screen: an entered FIDO PIN, a switch to alternative login or a forgotten
 * PIN.
 */
package com.ibm.health.ehealthid.ui

import java.io.Serializable

sealed interface LoginResult : Serializable {
    data class FidoPin(val pin: String) : LoginResult
    data object AlternativeLogin : LoginResult
    data object ForgotPin : LoginResult
}
