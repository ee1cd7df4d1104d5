/*
 * Runs a suspending consent revocation flow. It loads the consent text behind a loading screen and
 * shows it so the user can abort or continue. It then shows a revoke confirmation dialog and
 * finally revokes or reloads the consent, with registered callbacks run before and after.
 * Cancellations and load failures end the flow with BackNavigationException. Non-fatal errors
 * during revocation show an error dialog instead of propagating, and fatal throwables are rethrown
 * in both catch blocks.
 */
package com.ibm.health.common.consent.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.consent.repository.ConsentRevocationCallbackHolder
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile

class DefaultConsentRevocationFlow(
    private val revocationNavigator: ConsentRevocationNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val errorNavigator: ErrorNavigator,
    private val consentRevocationCallbackHolder: ConsentRevocationCallbackHolder,
    private val consentManagementRepository: ConsentManagementRepository,
    private val mandatoryAccountConsentTypes: List<ConsentType>,
) : ConsentRevocationFlow {
    /**
     * An Abort answer on the text screen ends the flow with BackNavigationException instead of a
     * return value.
     */
    override suspend fun startRevocation(consentType: ConsentType, version: String?): Consent? =
        when (consentText(consentType, version)) {
            Abort -> throw BackNavigationException()
            Continue -> revokeDialog(consentType)
        }

    private suspend fun consentText(consentType: ConsentType, version: String?): Abortable {
        val consentText =
            try {
                loadingNavigator.loading().showWhile {
                    consentManagementRepository.getConsentText(consentType, version).let {
                        // Fall back to the summary when the full text is empty or only available externally
                        if (it.isEmpty() || it is ConsentText.ExternalContent) {
                            // Example: ExternalContent with a non-empty summary shows the summary;
                            // with a null summary the external text itself is shown.
                            consentManagementRepository.getConsentSummary(consentType, version)
                                .let { summary ->
                                    if (summary == null || summary.isEmpty()) {
                                        // If the summary is missing or empty too, the original text
                                        // is kept, even when it is external content.
                                        it
                                    } else {
                                        summary
                                    }
                                }
                        } else {
                            it
                        }
                    }
                }
            } catch (e: Throwable) {
                // A non-fatal loading error shows an error dialog and then ends the flow, so the
                // text screen never appears.
                if (e.isFatal()) throw e
                errorNavigator.errorDialog(e).show()
                throw BackNavigationException()
            }
        return revocationNavigator.revokeConsentText(consentText).show()
    }

    private suspend fun revokeDialog(type: ConsentType): Consent? {
        revocationNavigator.revokeDialog(type).show().also {
            // Any answer other than Continue cancels before anything is loaded or revoked.
            if (it !is Continue) {
                throw BackNavigationException()
            }
        }
        // Declared outside the loading block so the catch can still return a consent assigned
        // before a later step failed, such as a throwing afterRevocation callback; otherwise it
        // stays null.
        var consent: Consent? = null
        return try {
            loadingNavigator.loading().showWhile {
                val callbacks =
                    consentRevocationCallbackHolder.get(type).sortedByDescending { it.triggerRevocation }
                callbacks.forEach {
                    it.beforeRevocation(type)
                }
                val isMandatory = type in mandatoryAccountConsentTypes
                // Only revoke when every callback allows it, otherwise just reload the user's consent
                consent =
                    if (callbacks.any { !it.triggerRevocation }) {
                        consentManagementRepository.fetchUserConsent(type, isMandatory)
                    } else {
                        consentManagementRepository.revokeConsent(type, isMandatory)
                    }

                // Reached only if the fetch or revoke call did not throw.
                callbacks.forEach {
                    it.afterRevocation(type)
                }
            }
            consent
        } catch (e: Throwable) {
            // Non-fatal errors are not rethrown, so the caller gets the assigned consent or null.
            if (e.isFatal()) throw e
            errorNavigator.errorDialog(e).show()
            consent
        }
    }
}
