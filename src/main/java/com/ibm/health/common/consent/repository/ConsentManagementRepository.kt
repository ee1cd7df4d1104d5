/*
 * Tracks a user's consents per consent type and downloads legal information, with subclasses
 * supplying storage and network access through the abstract members. Consent history is held in
 * one shared state map: updateUserConsent writes it and getUserConsents derives sorted per-type
 * views from it. A consent query first checks the type's validity, then, for permanent types only,
 * the granted version, and passes both to getConsentUpdateState(type, version). Downloads run in
 * the given scope: public information first, then user information whenever login becomes true.
 */
package com.ibm.health.common.consent.repository

import com.ensody.reactivestate.coAutoRun
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.model.isConsentGranted
import com.ibm.health.common.consent.model.isConsentUpdateNeeded
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.retry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

abstract class ConsentManagementRepository(private val scope: CoroutineScope) : ConsentTextRepository {

    companion object {
        private const val DEFAULT_RETRIES = 3
    }

    /**
     * The whole map is replaced on each change, so derived flows see every update.
     */
    internal val userConsentHistoryMap: MutableStateFlow<Map<ConsentType, List<Consent>>> =
        MutableStateFlow(mapOf())

    abstract val userConsentHistory: StateFlow<List<Consent>>
    protected abstract suspend fun getLatestConsentSummary(consentType: ConsentType): ConsentText

    abstract fun lastStoredPublicContentsTime(): ZonedDateTime?
    abstract fun lastStoredUserHistoryTime(): ZonedDateTime?

    abstract suspend fun fetchUserConsent(type: ConsentType): Consent?

    abstract suspend fun grantConsent(
        type: ConsentType,
        version: String,
        representativeKvnr: String?
    ): Consent?

    abstract suspend fun grantConsent(type: ConsentType, version: String): Consent?
    abstract suspend fun revokeConsent(type: ConsentType): Consent?

    abstract suspend fun getConsentValidity(type: ConsentType): ConsentValidity

    // try to update all locally available consent definition information
    abstract suspend fun downloadPublicLegalInformation()

    // try to update all locally available user consent information (requires an active login)
    abstract suspend fun downloadUserLegalInformation()
    /**
     * The default implementation throws IllegalStateException through error, so a subclass that
     * relies on this overload must override it.
     */
    internal open suspend fun fetchUserConsent(type: ConsentType, updateCompleteHistory: Boolean): Consent? {
        error(
            "fetchUserConsent(type, updateCompleteHistory) is not implemented, " +
                "override it within inherit class"
        )
    }

    internal open suspend fun revokeConsent(type: ConsentType, updateCompleteHistory: Boolean): Consent? {
        error(
            "revokeConsent(type, updateCompleteHistory) is not implemented, " +
                "override it within inherit class"
        )
    }

    /**
     * A non-null type replaces only that type's list and keeps the others. A null type discards
     * the whole map and regroups consents by their own type, so types absent from consents vanish:
     * {A:[a1], B:[b1]} updated with (null, [a2 of A]) becomes {A:[a2]}.
     */
    internal fun updateUserConsent(type: ConsentType?, consents: List<Consent>) {
        userConsentHistoryMap.update { nestedMap ->
            type?.let {
                // single type Consent update
                nestedMap + (type to consents)
            } ?: consents.groupBy(Consent::type) // multiple Consent update
        }
    }

    /**
     * Returns the user's current consent version of a given [ConsentType]
     */
    suspend fun getVersionIfGranted(type: ConsentType): String? =
        fetchUserConsent(type)?.takeIf { it.version != null && it.isGranted }?.version

    /**
     * ONE_TIME passes no version. PERMANENT passes the granted version, which is null when the
     * consent is not granted or has no version.
     */
    suspend fun getConsentUpdateState(type: ConsentType): ConsentUpdateState =
        when (getConsentValidity(type)) {
            ConsentValidity.ONE_TIME -> getConsentUpdateState(type, null)
            ConsentValidity.PERMANENT -> getConsentUpdateState(
                type,
                getVersionIfGranted(type)
            )
        }

    suspend fun isConsentGranted(type: ConsentType): Boolean =
        getConsentUpdateState(type).isConsentGranted()

    suspend fun isConsentUpdateNeeded(type: ConsentType): Boolean =
        getConsentUpdateState(type).isConsentUpdateNeeded()

    // try to load all available information
    fun scheduleDownloadLegalInformation(
        isLoggedIn: StateFlow<Boolean>,
        retries: Int = DEFAULT_RETRIES
    ) {
        // The login watcher starts only after the public download has succeeded or exhausted its
        // retries.
        scope.launch {
            loadWithRetry(retries, ::downloadPublicLegalInformation)
            // coAutoRun reruns the block each time isLoggedIn changes, so user information
            // downloads on every switch to true. A false value does nothing.
            scope.coAutoRun {
                if (get(isLoggedIn)) {
                    loadWithRetry(retries, ::downloadUserLegalInformation)
                }
            }
        }
    }

    // Fatal errors are rethrown, all others are only logged
    private suspend fun loadWithRetry(
        retries: Int,
        function: suspend () -> Unit
    ) {
        // Failures that outlast the retries are logged and swallowed unless isFatal is true. One
        // failed download therefore does not end the launched coroutine or stop the later user
        // download.
        try {
            retry(MaxRetries(retries)) {
                function()
            }
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            Lumber.e(e)
        }
    }

    /**
     * The missing-type case yields an empty list, and the newest creation time comes first.
     */
    fun getUserConsents(
        consentType: ConsentType
    ): StateFlow<List<Consent>> =
        derived {
            get(userConsentHistoryMap)[consentType]
                .orEmpty()
                .sortedByDescending { it.consentState.created }
        }

    /**
     * The download runs only when forced or when nothing is cached. The value is read again
     * afterwards, so the export sees whatever that download stored.
     */
    suspend fun exportUserConsentHistory(forceRefresh: Boolean): String {
        if (forceRefresh || userConsentHistory.value.isEmpty()) {
            downloadUserLegalInformation()
        }
        return defaultJson.encodeToString(userConsentHistory.value)
    }
}
