/*
 * Holds a serializable SSO preference payload and reads issuer, client name and SSO flag from the
 * first inner preference list.
 */
package com.ibm.health.ehealthidpar.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AuthorizationDetails(
    val type: String = "UserPreferenceSSO",
    val applicationId: String,
    @SerialName("sso-preferences")
    val ssoPreferences: List<List<String>>,
): java.io.Serializable {
    /**
     * Construction, including deserialization, throws if the outer list is empty or its first list
     * has under three entries; useSso is true only for a case-insensitive "true".
     */
    @Transient
    val iss = ssoPreferences.first()[0]

    @Transient
    val clientName = ssoPreferences.first()[1]

    @Transient
    val useSso = ssoPreferences.first()[2].toBoolean()
}
