/*
 * Holds one accepted consent: its type, serialized under the name "type", and the accepted
 * version.
 */
package com.ibm.health.ehealthid.core.consents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EHealthIdAcceptedConsent(
    @SerialName("type") val consentType: String,
    val version: String
) : java.io.Serializable
