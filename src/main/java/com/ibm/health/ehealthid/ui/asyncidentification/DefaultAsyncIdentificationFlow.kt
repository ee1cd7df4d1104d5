/*
 * Runs an asynchronous identification from start to result. selectAuthMethod starts the process
 * through the auth repository and sets a session flag. The public identify then stores the ident
 * id in the persisted registration state and passes the payload to the private identify, which
 * acts on its status. Created and pending payloads show a pending screen that refreshes whenever
 * the app comes back to the foreground; failed ones go to handleFailedState. Cancelling always
 * goes through cancelAsyncIdent, which calls the repository and then takes the ident id back out
 * of the registration state.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.openDeepLink
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AsyncIdentification
import com.ibm.health.ehealthid.core.CheckIdentification
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.RegistrationState
import com.ibm.health.ehealthid.core.RegistrationState.InDeviceRegistration
import com.ibm.health.ehealthid.core.RegistrationState.InUserRegistration
import com.ibm.health.ehealthid.core.RegistrationState.Registered
import com.ibm.health.ehealthid.core.RegistrationState.Unregistered
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.core.auth.AsyncIdentificationPayload
import com.ibm.health.ehealthid.core.auth.AsyncIdentificationStatus
import com.ibm.health.ehealthid.core.auth.ChangeEmailNextActionMapper
import com.ibm.health.ehealthid.core.auth.DeviceRegistrationNextActionMapper
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.LoginNextActionMapper
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.auth.UserRegistrationNextActionMapper
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.withNotReachable
import com.ibm.health.ehealthid.ui.GetInTouchNavigator

import io.ktor.http.Url

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_url_registration_failed_support_service

/** Async identification */
class DefaultAsyncIdentificationFlow(
    private val storageRepo: EHealthIdStorageRepository,
    private val authRepository: EHealthIdAuthRepository,
    private val asyncIdentRepo: AsyncIdentificationRepository,
    private val navigator: AsyncIdentificationNavigator,
    private val getInTouchNavigator: GetInTouchNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val appLifecycleUpdates: Flow<AppLifecycleState>
) : AsyncIdentificationFlow {

    // Set when the async process was started here, so the identification link is opened once
    private var hasStartedAsyncProcessInThisSession = false

    /**
     * Sets the session flag, then asks the auth repository to select the async identificator while
     * the identification-started screen is shown; the repository's mapped action is returned
     * unchanged.
     */
    override suspend fun <T : Action> selectAuthMethod(
        url: Url,
        identificator: EHealthIdIdentificator.AsyncIdentificator,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        // Set before the call and whether or not it succeeds, so the next identify call with a
        // non-failed payload opens the identification link without the user asking.
        hasStartedAsyncProcessInThisSession = true
        return navigator.identificationStarted().showWhile {
            // withNotReachable gets the selection call plus two fallback screens, one for an
            // identification that can't start and one for a process that can't start.
            withNotReachable(
                {
                    authRepository.selectIdentificator(
                        url,
                        identificator.identificationMethod,
                        nextActionMapper,
                        false
                    )
                },
                { navigator.cantStartIdentification().show() },
                { navigator.cantStartProcess().show() }
            )
        }
    }

    /**
     * Public entry point: the ident id is recorded first, then the private identify runs with
     * refresh, cancel and failure blocks bound to this url and mapper.
     */
    override suspend fun <T : Action> identify(
        url: Url,
        identificator: EHealthIdIdentificationMethod.AsyncIdentificationMethod,
        payload: AsyncIdentificationPayload,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        // Must run before the private identify, because the cancel path calls removeIdentId, which
        // expects the state written here.
        updateIdentState(nextActionMapper, payload)

        return identify(
            payload,
            refreshBlock = { asyncIdentRepo.reloadIdentificationState(url, identificator, nextActionMapper) },
            cancelBlock = { cancelAsyncIdent(url, nextActionMapper) },
            failedBlock = { it.handleFailedState { cancelAsyncIdent(url, nextActionMapper) } }
        )
    }

    /**
     * Writes the payload's ident id into the stored registration state; which state depends on the
     * mapper object.
     */
    private fun <T : Action> updateIdentState(
        nextActionMapper: NextActionMapper<T>,
        payload: AsyncIdentificationPayload
    ) {
        // Keeps a registered state to fall back to. For example, a Registered user who starts
        // device registration becomes InDeviceRegistration(identId, thatRegistered), so cancelling
        // restores Registered.
        val previousRegisteredState = when (val s = storageRepo.registrationState.value) {
            is RegistrationState.Registered -> s
            is RegistrationState.InDeviceRegistration -> s.previousRegisteredState
            is RegistrationState.InUserRegistration -> null
            Unregistered -> null
        }

        when (nextActionMapper) {
            // An InDeviceRegistration state passes its own saved previous state on, so repeated
            // device identifications don't lose it.
            DeviceRegistrationNextActionMapper -> storageRepo.registrationState.value =
                InDeviceRegistration(payload.identId, previousRegisteredState)
            // User registration requires a stored userId; without one, error throws an
            // IllegalStateException before any state is written.
            UserRegistrationNextActionMapper -> storageRepo.registrationState.value = InUserRegistration(
                storageRepo.userId ?: error(
                    "Invalid state: Async identification for user registration has to be done after a user id " +
                            "/\n fido credentials have been set."
                ),
                payload.identId
            )
            LoginNextActionMapper, ChangeEmailNextActionMapper -> {
                // No ident id has to be stored for these mappers
            }
        }
    }

    /**
     * Undoes updateIdentState. InDeviceRegistration goes back to its saved registered state, or to
     * Unregistered if it has none.
     */
    private fun removeIdentId() {
        // InUserRegistration is rebuilt from the userId alone, dropping the ident id but keeping
        // the user in registration.
        storageRepo.registrationState.value = when (val s = storageRepo.registrationState.value) {
            is Registered -> s
            is InDeviceRegistration -> s.previousRegisteredState ?: Unregistered
            is InUserRegistration -> InUserRegistration(
                storageRepo.userId ?: error(
                    "Invalid state: Async identification for user registration has to be done after a user id / fido" +
                            "\n credentials have been set."
                )
            )
            // Registered and Unregistered hold no ident id, so they stay unchanged.
            Unregistered -> s
        }
    }

    /**
     * Acts on the payload status. The three blocks let this method work without knowing the url,
     * identification method or mapper.
     */
    private suspend fun <T : Action> identify(
        payload: AsyncIdentificationPayload,
        refreshBlock: suspend () -> T,
        cancelBlock: suspend () -> T,
        failedBlock: suspend (AsyncIdentificationPayload) -> T
    ): T {
        // Open the identification link once right after the process was started
        if (hasStartedAsyncProcessInThisSession
            && payload.identificationState != AsyncIdentificationStatus.Failed
        ) {
            // Cleared before the link opens, so later refreshes in this session don't reopen it. A
            // failed payload leaves the flag set.
            hasStartedAsyncProcessInThisSession = false
            payload.link.openDeepLink()
        }
        // The result comes either from the pending screen's result handler or from failedBlock.
        return when (payload.identificationState) {
            // drop(1) ignores the first lifecycle emission. After that, only Foreground emissions
            // are injected as Refresh, so returning from the identification app triggers a reload.
            AsyncIdentificationStatus.Created,
            AsyncIdentificationStatus.Pending -> navigator.identificationPending(payload.toPendingData())
                .show(
                    false,
                    injectedResults = appLifecycleUpdates.drop(1)
                        .filter { it == AppLifecycleState.Foreground }
                        .map { Result.success(PendingResult.Refresh) }
                ) { result ->
                    when (result) {
                        // Cancel asks for confirmation; only Abort really cancels, and any other
                        // answer throws BackNavigationException.
                        PendingResult.Cancel -> {
                            when (navigator.cancelIdentificationDialog().show()) {
                                Abort -> {
                                    cancelBlock().also {
                                        when (it) {
                                            // The identification may already be finished when cancelling
                                            is RedirectAction, is CheckIdentification -> {
                                                // The dialog is informational only; the action from
                                                // cancelBlock is still returned.
                                                navigator.identificationAlreadyDone().show()
                                            }
                                            else -> Unit
                                        }
                                    }
                                }
                                else -> throw BackNavigationException()
                            }
                        }
                        // Lets the user open the identification link again; no action is returned.
                        PendingResult.Identify -> {
                            payload.link.openDeepLink()
                            throw BackNavigationException()
                        }
                        PendingResult.Refresh -> {
                            // Reloads under a loading screen. A payload that is still created or
                            // pending throws BackNavigationException, a failed one goes to
                            // failedBlock, and any other action is returned as is.
                            val refreshAction = loadingNavigator.loading().showWhile { refreshBlock() }
                            when (refreshAction) {
                                is AsyncIdentification -> {
                                    when (refreshAction.payload.identificationState) {
                                        AsyncIdentificationStatus.Created,
                                        AsyncIdentificationStatus.Pending -> throw BackNavigationException()
                                        AsyncIdentificationStatus.Failed -> failedBlock(refreshAction.payload)
                                    }
                                }
                                else -> refreshAction
                            }
                        }
                    }
                }
            // A payload that already arrives as failed skips the pending screen and the automatic
            // link opening.
            AsyncIdentificationStatus.Failed -> failedBlock(payload)
        }
    }

    /**
     * Expiry uses isBeforeOrSame, so a validUntil exactly equal to now counts as expired and
     * cancels after the expired screen is shown.
     */
    suspend fun <T : Action> AsyncIdentificationPayload.handleFailedState(
        cancelBlock: suspend () -> T
    ): T {
        return if (validUntil.isBeforeOrSame(FlexibleDateTime.zonedNow())) {
            navigator.identificationExpired().show()
            cancelBlock()
        } else {
            // Close cancels the identification; GetInTouch leads to the contact screen instead.
            when (navigator.identificationFailed().show()) {
                IdentificationFailedResult.Close -> cancelBlock()
                // Continue opens the support address read from the resolved UI string; both
                // answers end in BackNavigationException.
                IdentificationFailedResult.GetInTouch -> when (getInTouchNavigator.getInTouch().show()) {
                    Abort -> throw BackNavigationException()
                    Continue -> {
                        eHealthIdDeps.uiStringResolver
                            .getString(EHealthIdStringId.s_idp_url_registration_failed_support_service)
                            .openDeepLink()
                        throw BackNavigationException()
                    }
                }
            }
        }
    }

    /**
     * The repository cancel runs under a loading screen, and removeIdentId runs only after it
     * returns, so a thrown error leaves the stored ident id in place.
     */
    suspend fun <T : Action> cancelAsyncIdent(
        url: Url,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        return loadingNavigator.loading().showWhile {
            asyncIdentRepo.cancelAsyncIdent(url, nextActionMapper).also { removeIdentId() }
        }
    }
}
