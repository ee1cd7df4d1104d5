/*
 * Pairs a consent type with its checkbox text, serialized under the names "type" and "text".
 */
package com.ibm.health.ehealthid.core.consents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EHealthIdReceivedConsent(
    @SerialName("type") val consentType: String,
    @SerialName("text") val checkBoxText: String
) : java.io.Serializable
