/*
 * Serializable sealed screen result; guest login is the one case declared here.
 */
package com.ibm.health.ehealthid.ui

import java.io.Serializable

sealed interface AuthResult : Serializable {
    data object GuestLogin : AuthResult
}
