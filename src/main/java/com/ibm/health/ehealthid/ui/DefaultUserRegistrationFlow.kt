/*
 * Runs a user registration against an identity provider as a chain of actions returned by the
 * server, ending in a redirect URL that is handed to the broker. registerUser either resumes an
 * action state stored in savedState or fetches a fresh registration URL and builds the first state
 * from it. handleUserRegistrationAction then calls itself once per action, sending each one to the
 * matching sub-flow and feeding that sub-flow's result back in, until a RedirectAction supplies
 * the final URL. savedState is shared along the whole path: it holds the current action, the
 * client name and the pushed authorisation data.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.AuthRequired
import com.ibm.health.ehealthid.core.ConfigureConsent
import com.ibm.health.ehealthid.core.EHealthIdUserExistsException
import com.ibm.health.ehealthid.core.EhidCommonAction
import com.ibm.health.ehealthid.core.EmailAction
import com.ibm.health.ehealthid.core.FidoRegistration
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.RestartFlowException
import com.ibm.health.ehealthid.core.RestartWithRegisterNewDeviceFlowException
import com.ibm.health.ehealthid.core.UserRegistrationAction
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthPreparationFlow
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.UserRegistrationNextActionMapper
import com.ibm.health.ehealthid.core.auth.broker.BrokerActionFlow
import com.ibm.health.ehealthid.core.sso.SsoManager
import com.ibm.health.ehealthid.ui.AuthVariant.RegistrationVariant
import com.ibm.health.ehealthid.ui.consents.ConsentFlow
import com.ibm.health.ehealthid.ui.email.EmailFlow
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import io.ktor.http.Url
import timber.log.Timber

/**
 * Collaborators come only through the constructor; the class is open, so its overridable members
 * can be replaced.
 */
internal open class DefaultUserRegistrationFlow(
    private val savedState: EHealthIdFlowSavedState,
    private val commonFlow: EHealthIdCommonFlow,
    private val fidoAuthFlow: FidoAuthFlow,
    private val authRepo: EHealthIdAuthRepository,
    private val authPreparationFlow: EHealthIdAuthPreparationFlow,
    private val fidoFilter: FidoFilter,
    private val loadingNavigator: LoadingNavigator,
    private val consentFlow: ConsentFlow,
    private val userMismatchNavigator: UserMismatchNavigator,
    private val emailFlow: EmailFlow,
    private val brokerActionFlow: BrokerActionFlow,
    private val ssoManager: SsoManager,
    private val pushNotificationFlow: PushNotificationFlow,
    private val reEntranceFlow: ReEntranceFlow
) : UserRegistrationFlow {

    /**
     * Returns whatever withHandledRestartRedirect yields for the block below, which ends in the
     * broker's handling of the followed redirect.
     */
    override suspend fun registerUser(
        parProvider: ParProvider,
        userId: String?,
        identId: String?,
        isClosable: Boolean
    ): String {
        val parArgs = parProvider.getUriParArgs()
        // Logs the stored state only when Lumber is enabled, and also prints it to standard output
        // when unit tests are detected.
        if (Lumber.enabled) {
            val message = "Trying to restore action state with stored value of: ${savedState.actionState}"
            if (detectedUnitTests) {
                println(listOfNotNull(message, null).joinToString("\n"))
            }
            Timber.d(null as Throwable?, message)
        }
        // The safe cast can check only ActionState, because the type argument is erased at
        // runtime; a null or differently typed saved value starts a fresh registration instead.
        val actionState = savedState.actionState as? ActionState<UserRegistrationAction>
            ?: run {
                val (idpUrl, clientName) = loadingNavigator.loading().showWhile {
                    authPreparationFlow.getUserRegistrationUrlAndClientName(
                        parUri = parArgs.parUri,
                        clientId = parArgs.clientId,
                        ssoInstanceId = parArgs.ssoInstanceId,
                        userId = userId,
                        identId = identId
                    ).also {
                        // Runs only after the URL call returns, so a failed call leaves the stored
                        // pushed authorisation data in place.
                        savedState.pushedAuthorisationData = null
                    }
                }
                // A null client name keeps any name that is already saved.
                clientName?.let { savedState.clientName = it }
                getInitialState(idpUrl, userId)
            }
        // The lambda rebuilds an initial state from a given URL, so the handler can start again
        // from a new URL without repeating the preparation step.
        return withHandledRestartRedirect(actionState, savedState, { getInitialState(it, userId) }) { state ->
            try {
                val brokerResultUrl =
                    handleUserRegistrationAction(userId, state.url, state.action, isClosable, state.authorizationDetails)

                // With the last action result URL, return the URL to the broker
                // for handling.
                val brokerResult = loadingNavigator.loading().showWhile {
                    authRepo.followIdpRedirect(brokerResultUrl)
                }

                brokerActionFlow.handleBrokerResult(brokerResult, flowVariant = RegistrationVariant.UserRegistration)
            } catch (user: EHealthIdUserExistsException) {
                // If the user already exists, the user sees a notice: backing out of it restarts
                // the whole flow, and otherwise the flow restarts as a new-device registration.
                try {
                    userMismatchNavigator.userAlreadyExists().show()
                } catch (e: BackNavigationException) {
                    throw RestartFlowException()
                }
                throw RestartWithRegisterNewDeviceFlowException()
            }
        }
    }

    /**
     * Delegates to the shared getInitialState and supplies the repository's registration call as
     * the way to turn a URL into the first action.
     */
    private suspend fun getInitialState(initialUrl: Url, userId: String?) =
        getInitialState(ssoManager, initialUrl, savedState, loadingNavigator) {
            authRepo.registerUser(
                userRegistrationUrl = it,
                userId = userId
            )
        }


    /**
     * Each non-redirect branch returns the next action, which is handled by a recursive call, so
     * the call depth grows by one per server step until a RedirectAction ends it.
     */
    private suspend fun handleUserRegistrationAction(
        userId: String?,
        idpUrl: Url,
        action: UserRegistrationAction,
        isClosable: Boolean,
        authorizationDetails: AuthorizationDetails?
    ): Url {
        // The action is saved before it is handled, so a restored flow resumes at this same
        // action.
        savedState.updateAction(action)
        return when (action) {
            is EhidCommonAction -> commonFlow.handleCommonAction(
                idpUrl = idpUrl,
                action = action,
                authorizationDetails = authorizationDetails,
                flowVariant = RegistrationVariant.UserRegistration
            )
            is AuthRequired -> {
                reEntranceFlow.handleAuthRequired(
                    idpUrl = idpUrl,
                    action = action,
                    userId = userId,
                    flowVariant = RegistrationVariant.UserRegistration,
                    isClosable = isClosable
                )
            }
            is ConfigureConsent -> {
                // Missing short or long consent lists are treated as empty, and only the consents
                // the user accepted are submitted.
                val acceptedConsents = consentFlow.consent(
                    action.consentHost,
                    action.consents.shortConsents ?: emptyList(),
                    action.consents.longConsents ?: emptyList()
                )
                loadingNavigator.loading().showWhile {
                    authRepo.submitConsents(
                        idpUrl,
                        acceptedConsents,
                        UserRegistrationNextActionMapper
                    )
                }
            }
            is FidoRegistration -> {
                // The order matters: the FIDO registration runs first, then the push notification
                // check, and only then does the PIN-set confirmation go to the server for the next
                // action.
                fidoAuthFlow.register(
                    idpUrl.toString(),
                    action.userId,
                    RegistrationVariant.UserRegistration,
                    fidoFilter.filterFidoOptions(action.userId, action.allowedMethods)
                )

                pushNotificationFlow.verifyAndStart()
                loadingNavigator.loading().showWhile {
                    authRepo.submitFidoPinSet(
                        idpUrl,
                        RegistrationVariant.UserRegistration.mapper
                    )
                }
            }
            is EmailAction -> emailFlow.handleEmailAction(
                idpUrl,
                action,
                RegistrationVariant.UserRegistration.mapper
            )
            is RedirectAction -> {
                // This is the only branch that ends the chain; the early return skips the
                // recursive let below and gives the redirect URL back to registerUser.
                return action.redirectUrl
            }
        }
            .let { handleUserRegistrationAction(userId, idpUrl, it, isClosable, authorizationDetails) }
    }

}
