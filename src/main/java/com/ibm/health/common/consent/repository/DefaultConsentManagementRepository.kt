/*
 * Keeps the user's consent state in step with a remote consent service, a consent-text source, a
 * local store and bundled asset files. At startup it loads the locally stored history into the
 * shared consent state. Grants and revokes go to the remote repository and then re-read the
 * history, attaching one text per type for its newest version. Consent texts are looked up from an
 * explicit version, else the latest summary, else local content, else a bundled JSON asset. Public
 * texts are downloaded only when newer content is reported, and results are saved through the
 * local provider.
 */
package com.ibm.health.common.consent.repository

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentDTO
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.model.PersistedConsentText
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toZonedDateTime
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.AssetReader
import com.ibm.health.common.utils.LazySuspend
import com.ibm.health.common.utils.parallelMap
import com.ibm.health.common.utils.takeIfNotBlank
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString

/**
 * Text lookups that are not overridden here are forwarded to the wrapped consentTextRepository
 * through Kotlin interface delegation.
 */
class DefaultConsentManagementRepository(
    scope: CoroutineScope,
    private val consentTextRepository: ConsentTextRepository,

    private val userConsentRepository: UserConsentRepository,
    private val localConsentProvider: LocalConsentProvider,
    private val assetReader: AssetReader
) : ConsentManagementRepository(
    scope
),
    ConsentTextRepository by consentTextRepository {

    /**
     * Lists the bundled folder once, on first use, and keys each file name by its name with the
     * .html or .json suffix removed, so "x.json" maps ConsentType("x") to "x.json". If two files
     * share a base name, only the later one is kept. The keys also decide which public consents
     * refreshPublicAvailableConsents checks.
     */
    private val fallbackAssetPaths: LazySuspend<Map<ConsentType, String>> =
        LazySuspend {
            assetReader.list("bundled-consents/").associateBy {
                ConsentType(it.removeSuffix(".html").removeSuffix(".json"))
            }
        }

    init {
        // Runs in the given scope, so the local history reaches the shared state some time after
        // construction rather than before the first call.
        scope.launch {
            updateUserConsent(
                null,
                localConsentProvider.getHistory().map {
                    Consent(
                        it.first,
                        it.second?.let { text ->
                            ConsentText(text.consentTextDTO, text.html)
                        }
                    )
                }
            )
        }
    }

    override suspend fun getConsentValidity(type: ConsentType): ConsentValidity {
        return userConsentRepository.getValidity(type)
    }

    override suspend fun fetchUserConsent(type: ConsentType): Consent? {
        return fetchUserConsent(type, false)
    }

    /**
     * With updateCompleteHistory, the whole history is downloaded and stored, and the newest entry
     * of this type is taken from userConsentHistory, which is sorted newest first. Otherwise only
     * this type's history is fetched.
     */
    internal override suspend fun fetchUserConsent(
        type: ConsentType,
        updateCompleteHistory: Boolean
    ): Consent? =
        if (updateCompleteHistory) {
            downloadUserLegalInformation()
            userConsentHistory.value.firstOrNull { it.type == type }
        } else {
            val fetched =
                userConsentRepository.getUserConsentHistory(
                    type = type
                )
            // A fatal error is rethrown; any other failure is logged and leaves the text null, so
            // the consent is still returned.
            val content = fetchConsentAndContent(fetched) { _, version ->
                runCatching {
                    getConsentText(
                        type,
                        version
                    )
                }.onFailure {
                    if (it.isFatal()) throw it
                    Lumber.e(it)
                }.getOrNull()
            }

            // Texts are keyed by type and the newest version only, so older entries with a
            // different version get a null text.
            val consents = fetched.map {
                Consent(
                    it,
                    content[it.type to it.version]
                )
            }
            updateUserConsent(type, consents)
            // Takes the first entry in the order the remote history returned it, not the order
            // after sorting.
            consents.firstOrNull()
        }

    override suspend fun revokeConsent(type: ConsentType): Consent? {
        return revokeConsent(
            type,
            false
        )
    }

    internal override suspend fun revokeConsent(
        type: ConsentType,
        updateCompleteHistory: Boolean
    ): Consent? {
        // If no granted version exists, checkNotNull throws IllegalStateException before any
        // remote call is made.
        userConsentRepository.revokeConsent(
            type,
            checkNotNull(getVersionIfGranted(type)) { "no granted consent for type: $type" }
        )
        return fetchUserConsent(
            type,
            updateCompleteHistory
        )
    }

    override suspend fun grantConsent(
        type: ConsentType,
        version: String,
        representativeKvnr: String?
    ): Consent? {
        userConsentRepository.grantConsent(
            type,
            version,
            representativeKvnr
        )
        return fetchUserConsent(type)
    }

    override suspend fun grantConsent(
        type: ConsentType,
        version: String
    ): Consent? {
        return grantConsent(type, version, null)
    }

    override suspend fun downloadPublicLegalInformation() {
        // An empty result leaves the stored public consents untouched.
        refreshPublicAvailableConsents().let {
            if (it.isNotEmpty()) {
                localConsentProvider.storePublicConsents(it)
            }
        }
    }

    override suspend fun downloadUserLegalInformation() {
        localConsentProvider.storeConsentHistory(refreshUserConsentHistory())
    }

    /**
     * Recomputed whenever the per-type map changes, and flattened into one list with the newest
     * created entries first.
     */
    override val userConsentHistory: StateFlow<List<Consent>> = derived {
        get(userConsentHistoryMap).values.flatten()
            .sortedByDescending { it.consentState.created }
    }

    override suspend fun getConsentText(
        type: ConsentType,
        version: String?
    ): ConsentText {
        // A blank version counts as missing. A non-fatal failure to read the latest summary also
        // ends as null, which leads to the offline branch below.
        val useVersion =
            version?.takeIfNotBlank() ?: runCatching { getLatestConsentSummary(type).version }.onFailure {
                if (it.isFatal()) throw it
            }.getOrNull()
        if (useVersion.isNullOrBlank()) {
            // The asset path is read before local content is checked, so listing the assets runs
            // even when a local copy exists.
            val path = fallbackAssetPaths.get()[type]
            val content =
                localConsentProvider.getContent(
                    type,
                    null
                )
            return if (content != null) {
                ConsentText(
                    content.consentTextDTO,
                    content.html
                )
            } else {
                // A type with neither local content nor a bundled file throws
                // IllegalArgumentException here.
                requireNotNull(path) { "no path for asset given" }
                val jsonString =
                    assetReader.readString("bundled-consents/$path")
                val persistedContent =
                    defaultJson.decodeFromString<PersistedConsentText>(
                        jsonString
                    )
                ConsentText(
                    persistedContent.consentTextDTO,
                    persistedContent.html
                )
            }
        } else {
            // Content stored locally for this version is preferred. The remote text source is
            // asked only when nothing local is found.
            return localConsentProvider.getContent(
                type,
                useVersion
            )?.let { ConsentText(it.consentTextDTO, it.html) }
                ?: consentTextRepository.getConsentText(type, useVersion)
        }
    }

    override suspend fun getConsentText(type: ConsentType): ConsentText {
        return getConsentText(
            type,
            null
        )
    }

    @Throws(IOException::class)
    override fun lastStoredUserHistoryTime(): ZonedDateTime? =
        localConsentProvider.lastStoredHistoryTimestamp()?.let {
            Instant.fromEpochMilliseconds(it).toZonedDateTime()
        }

    @Throws(IOException::class)
    override fun lastStoredPublicContentsTime(): ZonedDateTime? =
        localConsentProvider.lastStoredPublicConsentTimestamp()?.let {
            Instant.fromEpochMilliseconds(it).toZonedDateTime()
        }

    /**
     * The short summary is preferred, and the full text is used only when no summary exists.
     */
    override suspend fun getLatestConsentSummary(consentType: ConsentType): ConsentText =
        consentTextRepository.getConsentSummary(consentType) ?: consentTextRepository.getConsentText(
            consentType
        )

    /**
     * Loads the user consent history with its consent texts and passes it to the consent repository
     * @return the user consents paired with their persistable consent texts
     */
    private suspend fun refreshUserConsentHistory(): List<Pair<ConsentDTO, PersistedConsentText?>> {
        val consents = userConsentRepository.getUserConsentHistory()
        // Each type tries the full text first, then the summary. A summary is wrapped as
        // ExternalContent, keeping its title, validity, version, revision and external content.
        val content = fetchConsentAndContent(consents) { type, version ->
            runCatching { consentTextRepository.getConsentText(type, version) }.onFailure {
                if (it.isFatal()) throw it
                Lumber.e(it)
            }.getOrNull() ?: runCatching { getConsentSummary(type, version) }.onFailure {
                if (it.isFatal()) throw it
                Lumber.e(it)
            }.getOrNull()?.let {
                ConsentText.ExternalContent(
                    it.title,
                    it.validFrom,
                    it.version,
                    it.revision,
                    it.externalContent
                )
            }
        }
        val foundConsents = consents.map { Consent(it, content[it.type to it.version]) }
        // A null type is passed here because the whole history is being replaced, not a single
        // type.
        updateUserConsent(null, foundConsents)
        // Entries whose version is not the newest for their type are stored with a null text.
        return consents.map {
            it to content[it.type to it.version]?.let { PersistedConsentText(it) }
        }
    }

    /**
     * Groups entries by type and picks the version of the most recently created entry. For
     * example, type A with v1 created before v2 gives the key (A, v2). The block then runs once
     * per type, one after another. An empty list gives an empty map, and a null version is passed
     * through as is.
     */
    private suspend fun fetchConsentAndContent(
        consents: List<ConsentDTO>,
        getContentBlock: suspend (ConsentType, String?) -> ConsentText?
    ): Map<Pair<ConsentType, String?>, ConsentText?> {
        return consents
            .groupBy { consent -> consent.type }
            .mapValues { (_, consents) ->
                consents.sortedByDescending { it.consentState.created }.firstOrNull()?.version
            }
            .map {
                Pair(it.key, it.value) to getContentBlock(it.key, it.value)
            }.toMap()
    }

    private suspend fun refreshPublicAvailableConsents(): Map<ConsentType, PersistedConsentText> {
        val types = fallbackAssetPaths.get().keys
        val persistedContents = localConsentProvider.getPublicConsents()
        // Types are checked in parallel. A type with no stored version is treated as having new
        // content. A stored version is checked against the remote using its revision.
        val consents: List<Pair<ConsentType, PersistedConsentText>?> = types.parallelMap { type ->
            runCatching {
                type to PersistedConsentText(
                    (persistedContents[type]?.version?.let {
                        consentTextRepository.isNewContentAvailable(
                            type,
                            it,
                            persistedContents[type]?.revision
                        )
                    } ?: true).let { newContent ->
                        if (newContent) {
                            consentTextRepository.getConsentText(type)
                        } else {
                            null
                        }
                    } as? ConsentText.Html ?: return@runCatching null
                )
            }.onFailure {
                if (it.isFatal()) throw it
                Lumber.e(it)
            }.getOrNull()
        }
        // Types that failed, were unchanged or were not Html are dropped, leaving only fresh Html
        // texts to persist.
        return consents.filterNotNull().toMap()
    }

}
