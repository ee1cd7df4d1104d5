/*
 * Works out which consent version to show and sends the loaded text to the view through
 * OfflineConsentWebViewEvents. getConsentText runs in a coroutine on the given scope, and the view
 * gets the result only through onConsentLoaded.
 */
package com.ibm.ibmhealth.consents.ui

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.consent.di.consentManagementDeps
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the consent text for the web view, falling back to the consent summary.
 */
internal class OfflineConsentWebViewViewModel(
    private val repository: ConsentManagementRepository = consentManagementDeps.consentManagementRepository,
    private val showUserGrantedContent: Boolean = false,
    scope: CoroutineScope
) : BaseReactiveState<OfflineConsentWebViewEvents>(scope) {

    fun getConsentText(type: ConsentType) {
        launch {
            val userGrantedConsentVersion: String? = if (showUserGrantedContent) {
                // Looks only at the first history entry for this type and uses its version only if
                // that entry is GRANTED. A revoked first entry, or no entry at all, leaves the
                // version null, and null is passed to the repository unchanged.
                repository.userConsentHistory.value.groupBy { it.type }[type].orEmpty().firstOrNull()
                    ?.takeIf { it.consentState.status == ConsentState.Status.GRANTED }
                    ?.version
            } else {
                null
            }
            val consentText = try {
                repository.getConsentText(type, userGrantedConsentVersion)
            } catch (cause: Throwable) {
                // Fatal errors are rethrown rather than using the summary fallback. A null summary
                // makes requireNotNull throw, so no event is sent.
                if (cause.isFatal()) throw cause
                // Fallback to summary
                requireNotNull(repository.getConsentSummary(type, userGrantedConsentVersion))
            }

            eventNotifier { onConsentLoaded(consentText) }
        }
    }
}
