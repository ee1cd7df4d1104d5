/*
 * A serializable record of one consent that a client holds for a set of scopes. Its snake_case
 * JSON keys map to Kotlin properties, and the issue date is parsed by the ISO 8601 serializer. The
 * client name stays private and is only read through a method that returns a display string.
 */
package com.ibm.health.ehealthid.core.consentmanagement

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import com.ibm.health.common.utils.UiString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_scope_consent_client_name_fallback

@Serializable
data class EHealthIdScopeConsentItem(
    @SerialName("client_id") val clientId: String,
    @SerialName("entity_id") val id: String,
    val scopes: List<EHealthIdConsentScope>,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
    @SerialName("issue_date") val issuedOn: FlexibleDateTime,
    @SerialName("client_name") private val clientName: String? = null,
    @SerialName("organization_name") val organizationName: String? = null,
    @SerialName("logo_uri") val logoUri: String? = null
) {
    // Falls back to a generic label when the server sends no usable client name.
    fun getClientName(): UiString =
        if (clientName.isNullOrBlank()) {
            EHealthIdStringId.s_idp_scope_consent_client_name_fallback
        } else {
            UiString.Raw(clientName)
        }
}
