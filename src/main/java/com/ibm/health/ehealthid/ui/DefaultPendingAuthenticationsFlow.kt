/*
 * Runs a screen flow that lists pending authentications and takes the user through one of them.
 * The authenticator is selected in the repository, redirects are followed through a login, scope
 * consents are asked for and submitted, and a release code is shown until the user continues or
 * denies. start builds a StateFlow of the list from outside events plus lists pushed by refresh,
 * then hands it to startFlow. handleAction calls itself on each new action until it reaches a
 * release code. Denials and some failures go back through a BackNav that refreshes the list first,
 * or end the flow with ExitScreenFlowException when there is no BackNav.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.http.util.removeParameters
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.ui.navigation.takeOverScreenFlow
import com.ibm.health.common.utils.awaitPrimary
import com.ibm.health.ehealthid.core.AskScopeConsent
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.OtpNotUsedYetException
import com.ibm.health.ehealthid.core.PendingAuthTimeoutException
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.core.PendingAuthenticationAction
import com.ibm.health.ehealthid.core.PendingAuthenticationsRepository
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.ReleaseCode
import com.ibm.health.ehealthid.core.SessionIdentifierNotFound
import com.ibm.health.ehealthid.core.userId

import io.ktor.http.Url

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

class DefaultPendingAuthenticationsFlow(
    internal val pendingAuthenticationsRepo: PendingAuthenticationsRepository,
    private val loginFlow: LoginFlow,
    internal val navigator: PendingAuthenticationsNavigator,
    internal val loadingNavigator: LoadingNavigator,
    private val closeAction: SideAction<Unit>,
    internal val pendingAuthenticationsEvents: Flow<List<PendingAuthentication>>,
    private val storageRepo: EHealthIdStorageRepository,
    private val nextActionUrl: Url
) : BaseAskScopeConsentFlow(navigator), PendingAuthenticationsFlow {
    /**
     * Carries lists loaded by refresh into the state built in start. It has no replay, so a value
     * only reaches a collector that is already active.
     */
    internal val refreshedAuths = MutableSharedFlow<List<PendingAuthentication>>()

    override suspend fun start(
        authenticationId: String?,
        loadInitialData: Boolean
    ) {
        awaitPrimary {
            takeOverScreenFlow {
                coroutineScope {
                    // Without initial loading, the state starts as an empty list until the events
                    // or a refresh emit.
                    val initialAuths = if (loadInitialData) {
                        pendingAuthenticationsRepo.getPendingAuthentications()
                    } else {
                        emptyList()
                    }
                    // Pending authentications from outside events and from manual refreshes; with the
                    // list loaded here, the events' first value (their last, maybe older one) is skipped
                    val events = if (loadInitialData) pendingAuthenticationsEvents.drop(1) else pendingAuthenticationsEvents
                    val authsState = merge(events, refreshedAuths)
                        .stateIn(this, SharingStarted.Eagerly, initialAuths)
                    _start(authenticationId, authsState)
                    // The sharing coroutine is a child of this scope and never finishes on its
                    // own. Without this cancel, coroutineScope would not return after _start
                    // completes.
                    coroutineContext.cancelChildren()
                }
            }
        }
    }

    internal suspend fun _start(
        authenticationId: String?,
        authsState: StateFlow<List<PendingAuthentication>>
    ) {
        // The handler given to closeAction throws ExitScreenFlowException, and the block runs the
        // base class's startFlow on the shared state.
        closeAction.withSideAction({ throw ExitScreenFlowException() }) {
            startFlow(authsState, authenticationId)
        }
    }

    internal suspend fun selectAuthenticator(authentication: PendingAuthentication, pendingAuthenticationsNav: BackNav? = null) {
        val action = try {
            loadingNavigator.loading().showWhile {
                pendingAuthenticationsRepo.selectAuthenticator(authentication)
            }
        } catch (e: Throwable) {
            // Only a missing session or a timeout leads to the not-found screen. Any other error
            // is rethrown unchanged.
            if (e !is SessionIdentifierNotFound && e !is PendingAuthTimeoutException) {
                throw e
            }
            navigator.authenticationIdNotFound().show(false)
            // If the reloaded list is empty, refresh throws ExitScreenFlowException, and then
            // AuthenticationNotFoundException is never reached.
            refresh()
            throw AuthenticationNotFoundException()
        }
        // The first action is resolved against nextActionUrl. Later redirects replace that url
        // with their own location.
        handleAction(nextActionUrl, action, pendingAuthenticationsNav)
    }

    private suspend fun handleAction(
        url: Url,
        action: PendingAuthenticationAction,
        pendingAuthenticationsNav: BackNav? = null
    ) {
        // Each branch either calls itself again with a new action or ends in handleReleaseCode, so
        // a chain of redirects is followed one step at a time.
        when (action) {
            is RedirectAction -> {
                val userId = storageRepo.userId
                // Logs in with the stored user id against the redirect target. The location
                // returned by the login is followed in the repository, which yields the next
                // action.
                val location = loginFlow.loginWithoutBrokerHandling(userId, true, action.redirectUrl)
                val locUrl = Url(location)
                // The location with removeParameters applied becomes the url for later submit,
                // finish and deny calls, while the full location is what gets followed.
                handleAction(
                    locUrl.removeParameters(),
                    pendingAuthenticationsRepo.followRedirect(locUrl),
                    pendingAuthenticationsNav
                )
            }
            is AskScopeConsent -> {
                // If the user declines in the consent callback, closeConfirmation runs. It never
                // returns normally, so no submission happens then.
                val releaseCode = loadingNavigator.loading().showWhile {
                    pendingAuthenticationsRepo.submitAcceptedConsents(
                        url,
                        action.getAcceptedConsents { _, _, _ ->
                            closeConfirmation(url, pendingAuthenticationsNav)
                        }
                    )
                }
                handleReleaseCode(url, releaseCode, pendingAuthenticationsNav)
            }
            is ReleaseCode -> handleReleaseCode(url, action, pendingAuthenticationsNav)
        }
    }

    private suspend fun handleReleaseCode(
        url: Url,
        releaseCode: ReleaseCode,
        pendingAuthenticationsNav: BackNav? = null
    ) {
        // The result lambda decides what happens after the release code screen. A thrown
        // BackNavigationException brings this screen back.
        navigator.releaseCode(
            releaseCode.otp,
            releaseCode.pendingAuthentication
        ).show(false) { result ->
            when (result) {
                is PendingAuthReleaseCodeResult.Continue -> try {
                    loadingNavigator.loading().showWhile {
                        pendingAuthenticationsRepo.finish(url)
                    }
                    // With no BackNav, the lambda just completes after finishing and the flow goes
                    // on.
                    pendingAuthenticationsNav?.backToRefreshedPendingAuthentiations()
                } catch (e: OtpNotUsedYetException) {
                    // If continuing fails due to OtpNotUsedYetException,
                    // then allow the user to try entering it again by jumping back to
                    // revisit the release code screen
                    navigator.codeNotEntered().show(false)
                    throw BackNavigationException()
                } catch (e: PendingAuthTimeoutException) {
                    // If continuing fails due to PendingAuthTimeoutException,
                    // then display Authentication Not Found Screen, and after it
                    // is acknowledged, return to the pending authentications screen and refresh
                    // pending authentications
                    navigator.authenticationIdNotFound().show(false)
                    // With no list to return to, the flow is exited instead.
                    pendingAuthenticationsNav?.backToRefreshedPendingAuthentiations()
                        ?: throw ExitScreenFlowException()
                }
                is PendingAuthReleaseCodeResult.DenyAuth -> closeConfirmation(
                    url,
                    pendingAuthenticationsNav
                )
            }
        }
    }

    /**
     * Declared Nothing: every path either throws or navigates back, so callers can use it as the
     * last step of a branch.
     */
    internal suspend fun closeConfirmation(
        url: Url,
        pendingAuthenticationsNav: BackNav? = null
    ): Nothing {
        val result = navigator.closePendingAuthConfirmation().show()
        when (result) {
            CloseConfirmationResult.Close -> loadingNavigator.loading().showWhile {
                pendingAuthenticationsRepo.denySelectedPendingAuthentication(url)
            }
            // Nothing is denied; the user goes back to the screen that asked for confirmation.
            CloseConfirmationResult.KeepOpen -> throw BackNavigationException()
        }
        pendingAuthenticationsNav?.backToRefreshedPendingAuthentiations()
            ?: throw ExitScreenFlowException()
    }

    /**
     * Refreshes first so the list screen shows the current state. Invoking the BackNav does not
     * return.
     */
    private suspend fun BackNav.backToRefreshedPendingAuthentiations(): Nothing {
        refresh()
        this()
    }

    /**
     * An empty list ends the whole flow instead of showing an empty screen.
     */
    private suspend fun refresh() {
        loadingNavigator.loading().showWhile {
            val pendingAuthentications = pendingAuthenticationsRepo.getPendingAuthentications()
            if (pendingAuthentications.isEmpty()) {
                throw ExitScreenFlowException()
            }
            // Reaches authsState through the merge in start, so the list screen updates.
            refreshedAuths.emit(pendingAuthentications)
        }
    }
}
