/*
 * Runs the user consent screens: it first downloads the current and future consent summaries for
 * the mandatory account consent types and the user's legal information, then shows an overview
 * built from the repository's consent history. Downloaded summaries are kept in
 * availableConsentSummaryList, and derived states combine them with the history into per-type
 * update states, so the overview and detail screens recompute whenever either source changes.
 * Picking a consent opens a detail screen whose results grant, revoke, grant a newer version or
 * display the consent text, replacing the shown consent with whatever the repository returns.
 * Failing repository calls inside the loading helper end in an error dialog followed by a
 * BackNavigationException.
 */
package com.ibm.health.common.consent.ui

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentTextMode
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.consent.repository.ConsentTextRepository
import com.ibm.health.common.datetime.getLastUsedText
import com.ibm.health.common.datetime.zonedNow
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.ui.navigation.withErrorHandling
import com.ibm.health.common.utils.UiString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock

/**
 * Screen flow for viewing and changing the user's consents; its summary map and job list are
 * shared by every call of start on the same instance.
 */
class DefaultUserConsentsScreenFlow
internal constructor(
    private val userConsentsNavigator: UserConsentsNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val errorNavigator: ErrorNavigator,
    private val consentRevocationFlow: ConsentRevocationFlow,
    private val consentManagementRepository: ConsentManagementRepository,
    private val mandatoryAccountConsentTypes: List<ConsentType>,
    private val clock: Clock,
    private val scope: CoroutineScope,
) : UserConsentsScreenFlow {

    /**
     * Holds the consent summaries that have been downloaded for the different consent types.
     *
     * The list will be populated based on the result of [consentManagementRepository]'s
     * [ConsentManagementRepository.getConsentSummary] and
     * [getFutureConsentSummary][ConsentManagementRepository.getFutureConsentSummary].
     */
    private val availableConsentSummaryList =
        MutableStateFlow<Map<ConsentType, AvailableConsentSummary>>(emptyMap())

    /**
     * A list of the jobs are currently downloading the remote consent summaries.
     *
     * This can be used to cancel them if new jobs are started.
     */
    private var availableConsentSummaryJobs: List<Job> = emptyList()

    // Downloads run before the overview is shown, and the overview and detail states are built
    // fresh for each call.
    override suspend fun start(overviewTitle: UiString, filter: ConsentFilter) {
        errorNavigator.withErrorHandling {
            // coroutineScope inside this call only returns once every summary job has finished, so
            // summaries are in place before the legal information download begins.
            downloadCurrentAndFutureSummary(mandatoryAccountConsentTypes)
            loadingNavigator
                .loading()
                .showWhile { consentManagementRepository.downloadUserLegalInformation() }
        }

        // Recomputed whenever the consent history or the summary map changes; types with no
        // downloaded summary have no entry.
        val consentUpdateStates = derived {
            calculateConsentUpdateState(
                get(consentManagementRepository.userConsentHistory),
                get(availableConsentSummaryList),
            )
        }

        val overviewState = derived {
            val consentHistory = get(consentManagementRepository.userConsentHistory)
            // Only consents whose type the filter contains are listed, while update states stay
            // computed for all downloaded types.
            val filteredConsentHistory = consentHistory.filter { filter.contains(it.type) }
            createConsentOverview(
                filteredConsentHistory,
                // The consent summaries are downloaded asynchronously, so the overview is
                // recreated whenever their update states change.
                get(consentUpdateStates),
            )
        }

        userConsentsNavigator
            .userConsentOverview(overviewTitle, overviewState, lastRefreshState())
            .show { result ->
                when (result) {
                    // Close needs no further work here.
                    ConsentOverviewResult.Close -> Unit
                    is ConsentOverviewResult.Detail ->
                        showConsentDetail(
                            consent = MutableStateFlow(result.consent),
                            consentUpdateStates,
                            revocationDialogFlow = consentRevocationFlow,
                        )
                }
            }
    }

    private suspend fun showConsentDetail(
        consent: MutableStateFlow<Consent>,
        consentUpdateStates: StateFlow<Map<ConsentType, ConsentUpdateState>>,
        revocationDialogFlow: ConsentRevocationFlow,
    ) {

        // Null when no summary was downloaded for the consent's type, which also makes
        // GrantNewConsentVersion fail its version lookup.
        val consentUpdateState = derived { get(consentUpdateStates)[consent.value.type] }

        userConsentsNavigator
            .consentDetail(
                consent = consent.asStateFlow(),
                consentUpdateState = consentUpdateState,
                lastRefresh = lastRefreshState(),
            )
            .show { result ->
                when (result) {
                    ConsentDetailResult.GrantConsent -> {
                        // Granting and revoking apply only to PERMANENT consents; this check sits
                        // outside withLoadingAndCatchErrors, so its IllegalArgumentException gets
                        // no error dialog from it.
                        require(consent.value.validity == ConsentValidity.PERMANENT) {
                            "validity of consent must be permanent"
                        }
                        withLoadingAndCatchErrors {
                            val consentType = consent.value.type
                            // A consent without a version throws inside the loading block, so the
                            // user sees an error dialog and the flow goes back.
                            val consentVersion =
                                consent.value.version
                                    ?: throw IllegalArgumentException("No version for $consentType defined.")
                            // A null result leaves the displayed consent unchanged.
                            consentManagementRepository
                                .grantConsent(consentType, consentVersion)
                                ?.let { consent.value = it }
                        }
                    }

                    ConsentDetailResult.RevokeConsent -> {
                        require(consent.value.validity == ConsentValidity.PERMANENT) {
                            "validity of consent must be permanent"
                        }

                        // The revocation flow runs its own dialogs; a returned consent replaces
                        // the shown one, null keeps it.
                        revocationDialogFlow
                            .startRevocation(consent.value.type, consent.value.version)
                            ?.let { consent.value = it }
                    }
                    is ConsentDetailResult.GrantNewConsentVersion -> {
                        require(consent.value.validity == ConsentValidity.PERMANENT) {
                            "validity of consent must be permanent"
                        }
                        val consentType = consent.value.type
                        // The version comes from the update state (the future version if one
                        // exists, else the current one), not from the consent itself, because this
                        // grants the newer version.
                        val consentVersion =
                            consentUpdateState.value?.version
                                ?: throw IllegalArgumentException("No version for $consentType defined.")

                        // ToDo: Is downloading the consent text necessary if not already done?

                        val consentSummary = withLoadingAndCatchErrors {
                            // The summary is preferred; the full consent text is only loaded when
                            // no summary exists for that version.
                            consentManagementRepository.getConsentSummary(
                                consentType,
                                consentVersion,
                            )
                                ?: consentManagementRepository.getConsentText(
                                    consentType,
                                    consentVersion,
                                )
                        }

                        val grantNewVersionResult =
                            userConsentsNavigator
                                .grantNewConsent(
                                    consentSummary,
                                    consentUpdateState = consentUpdateState.value,
                                )
                                .show()

                        // Only an explicit Continue from the grant screen grants the version; any
                        // other result leaves the consent as it is.
                        if (grantNewVersionResult is Continue) {
                            withLoadingAndCatchErrors {
                                consentManagementRepository
                                    .grantConsent(consentType, consentVersion)
                                    ?.let { consent.value = it }
                            }
                        }
                    }
                    is ConsentDetailResult.ShowConsentText -> {
                        val consentType = consent.value.type
                        val consentVersion = result.version
                        // loads the consent text (or if necessary the consent summary should be
                        // loaded from the remote source)
                        val consentText = withLoadingAndCatchErrors {
                            var text =
                                consentManagementRepository.getConsentText(
                                    consentType,
                                    consentVersion,
                                )
                            // External content cannot be shown inline, so for example version "2"
                            // with external text but a stored summary shows the summary, while
                            // without a summary the external text is passed on.
                            if (text is ConsentText.ExternalContent) {
                                // if the text is remote and a summary exists we display it instead
                                val summary =
                                    consentManagementRepository.getConsentSummary(
                                        consentType,
                                        consentVersion,
                                    )
                                if (summary != null) {
                                    text = summary
                                }
                            }
                            text
                        }
                        userConsentsNavigator.consentText(consentText).show()
                    }
                }
                // Every handled result ends by throwing BackNavigationException, the same
                // exception withLoadingAndCatchErrors throws after an error, so success and
                // failure leave the callback the same way.
                throw BackNavigationException()
            }
    }

    // Returns a relative "last synced" text, or null when the stored time cannot be read;
    // non-fatal errors are logged, fatal ones are rethrown.
    private fun lastRefreshText(): UiString? {
        val lastStoredTime =
            try {
                Result.success(consentManagementRepository.lastStoredUserHistoryTime())
            } catch (error: Throwable) {
                if (error.isFatal()) throw error
                Result.failure(error)
            }
        lastStoredTime
            .onFailure { Lumber.e(it) }
            .getOrNull()
            ?.getLastUsedText(ConsentTextMode.lastSyncedMode)
            .let { return it }
    }

    // The initial value is computed at once, so the first emission waits a minute; with
    // WhileSubscribed the refresh loop only runs while the state is collected, and each call
    // creates a separate state.
    private fun lastRefreshState(): StateFlow<UiString?> = flow {
            // Refresh the relative time hint every minute
            delay(60_000L)
            while (true) {
                emit(lastRefreshText())
                delay(60_000L)
            }
        }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = lastRefreshText(),
            )

    // Builds the overview lists: ONE_TIME consents are collapsed to one entry per type, permanent
    // consents are kept as they are, and everything is split into important and common sections.
    private fun createConsentOverview(
        filteredConsentHistory: List<Consent>,
        consentUpdateStates: Map<ConsentType, ConsentUpdateState>,
    ): ConsentOverview {
        // ToDo: Filter old versions of ONE_TIME and permanent consent

        // We only display old state for ONE_TIME consents
        val (oneTimeConsents, permanentConsents) =
            filteredConsentHistory.partition { it.validity == ConsentValidity.ONE_TIME }

        // groupBy never yields empty lists, so reduce is always safe; for ONE_TIME consents of one
        // type created at t1 < t2 < t3, the result is the t3 consent with the t2 and then t1
        // states appended to its history.
        val oneTimeConsentsWithoutHistory =
            oneTimeConsents
                .groupBy { it.type }
                .mapValues { (_, versions) ->
                    versions
                        .sortedByDescending { it.consentState.created }
                        .reduce { acc: Consent, value: Consent ->
                            acc.copy(history = acc.history + value.consentState)
                        }
                }

        val consentList =
            (oneTimeConsentsWithoutHistory.values + permanentConsents).sortedByDescending {
                it.consentState.created
            }

        // Important means the type is one of the mandatory account consent types; the sort order
        // is kept within each section.
        val (important, advanced) = consentList.partition { isImportant(it.type) }

        return ConsentOverview(
            importantConsents = important,
            commonConsents = advanced,
            consentUpdateMap = consentUpdateStates,
        )
    }

    // Produces an update state only for types with a downloaded summary, comparing the user's
    // granted version with the active and future versions.
    private fun calculateConsentUpdateState(
        userConsentHistory: List<Consent>,
        consentSummaries: Map<ConsentType, AvailableConsentSummary>,
    ): Map<ConsentType, ConsentUpdateState> = consentSummaries.mapValues { entry ->
            val consentType = entry.key
            // We only consider the current version if it is valid, otherwise it was revoked.
            val availableVersion =
                userConsentHistory.firstOrNull { it.type == consentType }?.takeIf {
                    // Only the first history entry of the type is considered, and a revoked or
                    // otherwise not granted one counts as no granted version.
                    it.isGranted
                }

            // For example, granted "1", current summary "1" and future summary "2" gives active
            // "1" and desired "2"; without a future summary desired equals active, and a missing
            // version becomes an empty string.
            ConsentTextRepository.validateConsentState(
                userGrantedVersion = availableVersion?.version,
                activeVersion = entry.value.currentSummary.version ?: "",
                desiredVersion =
                    entry.value.futureSummary?.version
                        ?: entry.value.currentSummary.version
                            ?: "",
                futureValidFrom = entry.value.futureSummary?.validFrom,
                now = clock.zonedNow(),
            )
        }

    // Cancels jobs from a previous call and clears the map, so stale summaries are not mixed with
    // new ones, then starts one job per consent type.
    private suspend fun downloadCurrentAndFutureSummary(consentTypes: List<ConsentType>) {
        // Cancel old jobs that are currently downloading the consent summaries.
        availableConsentSummaryJobs.forEach { it.cancel() }
        // Reset the old ones since new are starting
        availableConsentSummaryList.value = emptyMap()

        // An exception in one job cancels the others and propagates out of this scope to the
        // caller's error handling.
        coroutineScope {
            availableConsentSummaryJobs =
                consentTypes.map { consentType ->
                    async {
                            // A type without a current summary is skipped entirely, so it gets no
                            // map entry and no update state.
                            val consentSummary =
                                consentManagementRepository.getConsentSummary(consentType)
                                    ?: return@async
                            val futureConsentSummary =
                                consentManagementRepository.getFutureConsentSummary(consentType)
                            // update applies the change atomically because the jobs add their
                            // entries concurrently.
                            availableConsentSummaryList.update {
                                it +
                                    (consentType to
                                        AvailableConsentSummary(
                                            consentSummary,
                                            futureConsentSummary,
                                        ))
                            }
                        }
                        .apply { start() }
                }
        }
    }

    // Runs the block behind the loading screen and returns its result; non-fatal errors show an
    // error dialog and then throw BackNavigationException, so callers never receive a value after
    // a failure.
    private suspend fun <T> withLoadingAndCatchErrors(block: suspend () -> T): T = try {
            loadingNavigator.loading().showWhile { block() }
        } catch (error: Throwable) {
            // Fatal errors are rethrown untouched so they are not turned into a dialog.
            if (error.isFatal()) throw error
            errorNavigator.errorDialog(error).show()
            throw BackNavigationException()
        }

    /**
     * Check if the given [ConsentType] is important.
     *
     * E.g., this is used to decide if the consent is displayed in the important or advanced
     * section.
     */
    private fun isImportant(consentType: ConsentType): Boolean =
        consentType in mandatoryAccountConsentTypes
}
