package com.ibm.health.common.consent.repository

import com.ibm.health.common.consent.model.ConsentDTO
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentValidity

/**
 * A representation of the information source the user grants or retracts their consents to.
 */
interface UserConsentRepository {
    /**
     * Shows the user every consent they ever did - grant or revoke.
     *
     * @param validityFilter Filter based on validity (current/future)
     * @param type Filter based on consent type.
     *
     * @return a [List] of [ConsentDTO]s
     */
    suspend fun getUserConsentHistory(
        validityFilter: ConsentValidity? = null,
        type: ConsentType? = null
    ): List<ConsentDTO>

    /**
     * Get the [ConsentValidity] for a given [type].
     */
    suspend fun getValidity(type: ConsentType): ConsentValidity

    /**
     * Grant the given consent.
     *
     * @param type consent ID
     * @param version consent version
     * @param representativeKvnr KVNR of the represented individual
     */
    suspend fun grantConsent(type: ConsentType, version: String, representativeKvnr: String? = null)

    /**
     * Grant the given consent.
     *
     * @param type consent ID
     * @param version consent version
     */
    suspend fun grantConsent(type: ConsentType, version: String)

    /**
     * Revoke the given consent.
     *
     * @param type consent type
     * @param version consent version
     */
    suspend fun revokeConsent(type: ConsentType, version: String)
}
