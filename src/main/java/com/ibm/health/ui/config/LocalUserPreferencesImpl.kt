/*
 * Stores per-user UI preferences in encrypted shared preferences and works out whether error
 * reporting consent is granted. Boolean flags are exposed as flows backed by storage keys. The
 * consent state combines a resource flag with the consent repository, which may be unavailable.
 * When consent is not required, reporting counts as granted and no consent request is made.
 */
package com.ibm.health.ui.config

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.consent.di.consentManagementDeps
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.SENTRY
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.crypto.preferences.EncryptedPreferences
import com.ibm.health.common.utils.preferences.booleanFlow
import com.ibm.health.ui.R
import com.ibm.health.ui.util.getEncryptedSharedPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LocalUserPreferencesImpl : LocalUserPreferences {
    private val storage = EncryptedPreferences("local_user_preferences") {
        getEncryptedSharedPrefs("LOCAL_USER_PREFERENCES")
    }

    override val errorReportingHintSeen = storage.booleanFlow(ERROR_REPORTING_HINT_SEEN, defaultValue = false)

    /**
     * Read lazily from the app resources on first use.
     */
    private val errorReportingConsentRequired by lazy {
        huiDeps.application.resources.getBoolean(R.bool.error_reporting_consent_required)
    }

    /**
     * The derived flow recomputes when the consent flow read through get changes. It yields true
     * when consent is not required and false when the repository is unavailable.
     */
    override val errorReportingConsentGranted: StateFlow<Boolean> by lazy {
        derived {
            if (errorReportingConsentRequired.not()) return@derived true
            val consentManagementRepository = consentManagementRepository ?: return@derived false
            val userConsent = get(consentManagementRepository.getUserConsents(ConsentType.SENTRY))
            // The most recently created consent decides
            userConsent.sortedByDescending { it.consentState.created }.firstOrNull()?.status ==
                ConsentState.Status.GRANTED
        }
    }

    /**
     * Non-fatal errors while resolving the repository yield null, so callers treat consent as
     * absent; fatal errors propagate.
     */
    private val consentManagementRepository: ConsentManagementRepository?
        get() = try {
            consentManagementDeps.consentManagementRepository
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            null
        }

    /**
     * Each hint id gets its own key, so "abc" is stored under DEACTIVATE_HINT_abc, defaulting to
     * false.
     */
    override fun hintWithIdDeactivated(hintId: String): MutableStateFlow<Boolean> =
        storage.booleanFlow(DEACTIVATE_HINT_KEY_PREFIX + hintId, defaultValue = false)


    /**
     * Asks only if consent is required, the repository is reachable, consent is not already
     * granted and the hint has not been seen.
     */
    override suspend fun shouldRequestErrorReportingConsent(): Boolean {
        if (errorReportingConsentRequired.not()) return false
        val consentManagementRepository = consentManagementRepository ?: return false
        val alreadyConsented = consentManagementRepository.isConsentGranted(ConsentType.SENTRY)
        return if (alreadyConsented) return false else errorReportingHintSeen.value.not()
    }

    companion object {
        private const val ERROR_REPORTING_HINT_SEEN = "ERROR_REPORTING_HINT_SEEN"
        private const val DEACTIVATE_HINT_KEY_PREFIX = "DEACTIVATE_HINT_"
    }
}
