/*
 * Broker response body; every field defaults to null so missing JSON keys still decode, and
 * mapToAction checks them.
 */
package com.ibm.health.ehealthid.core.auth.broker

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrokerResponse(
    val action: BrokerResponseAction? = null,
    val scopes: List<EHealthIdConsentScope>? = null,
    @SerialName("client-name") val clientName: String? = null
)
