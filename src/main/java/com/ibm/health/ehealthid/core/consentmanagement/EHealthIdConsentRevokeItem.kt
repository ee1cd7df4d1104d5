/*
 * Serializable type-and-version pair that identifies a consent, with consentType encoded under the
 * key "type".
 */
package com.ibm.health.ehealthid.core.consentmanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EHealthIdConsentRevokeItem(
    @SerialName("type") val consentType: String,
    val version: String
)
