/*
 * Deserializes scope consent items read from the JSON key PersistedConsent, where the list itself
 * may be null.
 */
package com.ibm.health.ehealthid.core.consentmanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EHealthIdListScopeConsentsResponse(
    @SerialName("PersistedConsent")
    val consents: List<EHealthIdScopeConsentItem>?,
)
