package com.ibm.health.common.contract.service

import com.ibm.health.common.consent.di.ConsentManagementDependencies
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.ui.ConsentRevocationCallback
import com.ibm.health.common.contract.service.repository.ContractTerminationRepository

/**
 * Callback for revoking consent that also terminates the associated contract.
 *
 * If the user revokes the consent associated with the account contract, the contract is terminated
 * as well.
 */
internal class ContractTerminationRevocationCallback(
    private val contractTerminationRepository: ContractTerminationRepository,
    private val consentManagementDependencies: ConsentManagementDependencies
) : ConsentRevocationCallback {

    /**
     * Read on every access, so it follows the current mandatory account consent types.
     */
    override val supportedConsentTypes: List<ConsentType>
        get() = consentManagementDependencies.mandatoryAccountConsentTypes

    /**
     * The type is ignored: every supported type terminates the same contract, and this happens
     * before the revocation itself.
     */
    override suspend fun beforeRevocation(type: ConsentType) {
        contractTerminationRepository.terminateContract()
    }

    override suspend fun afterRevocation(type: ConsentType) {
        // Nothing to do
    }
}
