/*
 * Internal ScreenState that holds a single AuthResult value.
 */
package com.ibm.health.ehealthid.ui

internal data class AuthResultState(
    val screenResult: AuthResult,
) : ScreenState
