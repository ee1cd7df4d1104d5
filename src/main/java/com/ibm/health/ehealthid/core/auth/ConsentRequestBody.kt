/*
 * Accepted consents to send; ConsentBodySerializer encodes the list as one nested JSON string.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import kotlinx.serialization.Serializable

@Serializable(with = ConsentBodySerializer::class)
internal data class ConsentRequestBody(
    val acceptedConsents: List<EHealthIdAcceptedConsent>,
)
