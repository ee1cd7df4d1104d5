/*
 * Gives the wire shape: one string field, scope-consent, holding the JSON-encoded consent list.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ScopeConsentBody")
internal data class ScopeConsentBodySurrogate(
    @SerialName("scope-consent") val acceptedConsents: String
)
