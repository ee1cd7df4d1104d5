package com.ibm.health.common.consent.ui

import com.ibm.health.common.consent.model.ConsentType

/**
 * Callback to implement consent type specific revocation functionality to react to consent revocation flows.
 */
interface ConsentRevocationCallback {
    /**
     * Called before the consent is revoked.
     */
    suspend fun beforeRevocation(type: ConsentType)

    /**
     * Called after the consent has been revoked.
     */
    suspend fun afterRevocation(type: ConsentType)

    /**
     * List of supported [ConsentType]s for which this callback should be fired.
     */
    val supportedConsentTypes: List<ConsentType>

    /**
     * Indicates whether this callback triggers revocation.
     */
    val triggerRevocation: Boolean get() = true
}
