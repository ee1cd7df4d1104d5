package com.ibm.health.common.consent.ui

import androidx.annotation.RestrictTo
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentType

/**
 * Starts dialog based revocation for consents.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ConsentRevocationFlow {
    /**
     * Starts a revocation flow with callbacks.
     *
     * @param consentType to be revoked
     * @param version the version of the consent to revoke or the appropriate versionless consent
     * @return the resulting [Consent], or null
     */
    suspend fun startRevocation(consentType: ConsentType, version: String?): Consent?
}
