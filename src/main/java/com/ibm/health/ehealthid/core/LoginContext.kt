/*
 * Login mode enum, written to and read from JSON as "login" or "guest".
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LoginContext {
    @SerialName("login")
    Login,

    @SerialName("guest")
    Guest,
}
