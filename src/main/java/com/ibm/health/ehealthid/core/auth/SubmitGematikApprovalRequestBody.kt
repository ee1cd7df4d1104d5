/*
 * Serializable request body carrying one Boolean approval, which SerialName maps to a hyphenated
 * serialized key.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SubmitGematikApprovalRequestBody(
        @SerialName("gematik-usage-approval") public val approval: Boolean,
)
