package com.ibm.health.ehealthid.core.consentmanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the state of a consent revoking attempt.
 */
@Serializable internal data class EHealthIdConsentRevokeResponseItem(
    /**
     * Was the revoking successful?
     */
    @SerialName("revoked") val revokedSuccessfully: Boolean
)
