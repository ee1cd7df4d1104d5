/*
 * Deserializes a list of consent items and a host string, which the JSON supplies under the key
 * contentUrl.
 */
package com.ibm.health.ehealthid.core.consentmanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EHealthIdConsentsResponse(
    val consents: List<EHealthIdConsentItemDTO>,
    @SerialName("contentUrl") val consentHost: String,
)
