package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.consents.EHealthIdConsentContent

/**
 * Provides the content for consent screens and manages the corresponding caches
 */
interface ConsentRepository {

    /**
     * Get the consent content for a new user's consent.
     *
     * @param consentType type of the consent
     * @param host consent host
     *
     * @return the consent content
     */
    suspend fun getConsentContentResource(
        host: String,
        consentType: String
    ): EHealthIdConsentContent

    /**
     * Get the consent html content for a new user's consent.
     *
     * @param consentType type of the consent
     * @param host consent host
     *
     * @return the consent html text
     */
    suspend fun getConsentHtmlContent(
        host: String,
        consentType: String
    ): String

    /**
     * Reset cache.
     */
    fun resetCache()
}
