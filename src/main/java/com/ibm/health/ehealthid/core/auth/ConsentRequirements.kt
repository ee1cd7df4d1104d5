package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Received consents, split into two lists for short and long types
 *
 * @property shortConsents List of short consents
 * @property longConsents List of long consents
 */
@Serializable
data class ConsentRequirements(
    @SerialName("short")
    val shortConsents: List<EHealthIdReceivedConsent>? = null,

    @SerialName("long")
    val longConsents: List<EHealthIdReceivedConsent>? = null
) : java.io.Serializable
