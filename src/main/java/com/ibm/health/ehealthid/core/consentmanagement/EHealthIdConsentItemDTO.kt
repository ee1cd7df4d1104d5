/*
 * Encoded form of a granted consent, carrying only type, grant time and version.
 */
package com.ibm.health.ehealthid.core.consentmanagement

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * consentType uses the key "type", and grantedOn is read and written as an ISO 8601 string.
 */
@Serializable
data class EHealthIdConsentItemDTO(
    @SerialName("type") val consentType: String,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
    val grantedOn: FlexibleDateTime,
    val version: String
)
