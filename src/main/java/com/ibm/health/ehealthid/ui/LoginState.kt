/*
 * Internal screen state that holds the result produced by the login screen.
 */
package com.ibm.health.ehealthid.ui

internal data class LoginState(
    val screenResult: LoginResult,
) : ScreenState
