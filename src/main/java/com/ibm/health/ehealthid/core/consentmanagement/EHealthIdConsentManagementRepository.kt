package com.ibm.health.ehealthid.core.consentmanagement

import io.ktor.http.Url
import kotlinx.coroutines.flow.StateFlow

/**
 * Observers read the consent lists from StateFlows, which always hold a current value; the suspend
 * operations may throw.
 */
abstract class EHealthIdConsentManagementRepository {

    /**
     * User consents
     */
    abstract val consents: StateFlow<List<EHealthIdConsentItem>>

    /**
     * User scope consents
     */
    abstract val scopeConsents: StateFlow<List<EHealthIdScopeConsentItem>>

    /**
     * The eHID Consent Management UI for the user to manage his consents
     */
    @get:Throws(Throwable::class)
    abstract val consentManagementUrl: Url

    /**
     * The eHID Scope Consent Management UI for the user to manage his scope consents
     */
    @get:Throws(Throwable::class)
    abstract val scopeConsentManagementUrl: Url

    /**
     * Revoke an eHID consent.
     *
     * @param consent The consent item to revoke.
     */
    @Throws(Throwable::class)
    abstract suspend fun revokeConsent(consent: EHealthIdConsentItem)

    /**
     * Revoke an eHID scope consent.
     *
     * @param consentId The ID of the scope consent to revoke.
     */
    @Throws(Throwable::class)
    abstract suspend fun revokeScopeConsent(consentId: String)

    /**
     * Refresh user consents.
     */
    @Throws(Throwable::class)
    abstract suspend fun refresh()
}
