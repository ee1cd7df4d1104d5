/*
 * Declares what a host app must supply to the consent module: the service host, an insurance
 * provider string, factories for the session delegate and asset reader, an optional repository,
 * and the mandatory consent types. The mandatory types default to a shared list of four.
 */
package com.ibm.health.common.consent.di

import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.CORE_DATA_AGREEMENT
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.model.USAGE_AGREEMENT
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.oidc.IbmServiceBaseHost
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.utils.AssetReader

public interface ConsentManagementConfig {
    public val baseHost: IbmServiceBaseHost

    public val insuranceProvider: String

    public fun sessionDelegate(): SessionDelegate

    public fun assetReader(): AssetReader

    /**
     * Returning null makes ConsentManagementDependencies build its default repository instead.
     */
    public fun consentManagementRepository(): ConsentManagementRepository?

    public val mandatoryAccountConsentTypes: List<ConsentType>
        get() = defaultMandatoryAccountConsents

    public companion object {
        public val defaultMandatoryAccountConsents: List<ConsentType> = listOf(
            ConsentType.DATA_PRIVACY,
            ConsentType.TERMS_AND_CONDITIONS,
            ConsentType.CORE_DATA_AGREEMENT,
            ConsentType.USAGE_AGREEMENT,
        )
    }
}
