/*
 * Runs device registration against an identity provider as a chain of actions. registerNewDevice
 * either restores an action state kept in savedState or fetches a registration URL from PAR
 * arguments and builds the first state from it. handleDeviceRegistrationAction then records each
 * action, hands it to the common, re-entrance or FIDO flow, and recurses on the action that flow
 * returns until a redirect URL appears. That URL is followed under a loading dialog and the result
 * goes to the broker flow. KVNR mismatch or not-found errors open an account-not-found screen
 * whose choices each restart the flow in a different way.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.AuthRequired
import com.ibm.health.ehealthid.core.DeviceRegistrationAction
import com.ibm.health.ehealthid.core.EhidCommonAction
import com.ibm.health.ehealthid.core.FidoRegistration
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.RegisterDevice
import com.ibm.health.ehealthid.core.EHealthIdKvnrMismatchException
import com.ibm.health.ehealthid.core.EHealthIdKvnrNotFoundException
import com.ibm.health.ehealthid.core.RestartFlowException
import com.ibm.health.ehealthid.core.RestartWithRegisterUserFlowException
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthPreparationFlow
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.broker.BrokerActionFlow
import com.ibm.health.ehealthid.core.sso.SsoManager
import com.ibm.health.ehealthidpar.core.AuthorizationDetails

import io.ktor.http.Url

import timber.log.Timber

/**
 * Keeps no progress of its own: the current action, client name and PAR data all live in
 * savedState, which is shared with the inherited getInitialState helper.
 */
internal class DefaultDeviceRegistrationFlow(
    private val savedState: EHealthIdFlowSavedState,
    private val fidoFilter: FidoFilter,
    private val commonFlow: EHealthIdCommonFlow,
    private val fidoAuthFlow: FidoAuthFlow,
    private val authRepo: EHealthIdAuthRepository,
    private val authPreparationFlow: EHealthIdAuthPreparationFlow,
    private val loadingNavigator: LoadingNavigator,
    private val deviceRegistrationNavigator: DeviceRegistrationNavigator,
    private val brokerActionFlow: BrokerActionFlow,
    private val ssoManager: SsoManager,
    private val pushNotificationFlow: PushNotificationFlow,
    private val reEntranceFlow: ReEntranceFlow,
) : DeviceRegistrationFlow {

    /**
     * @param parProvider - provides the PAR arguments used to get the device registration URL.
     * @param resetReason - trigger that was used to start this flow.
     */
    override suspend fun registerNewDevice(
        parProvider: ParProvider,
        resetReason: ResetReason?,
        userId: String?,
        isClosable: Boolean,
    ): String {
        // Built once and passed unchanged to every sub-flow and to the broker result handler, so
        // all steps of one run see the same reset reason.
        val registrationVariant =
            AuthVariant.RegistrationVariant.DeviceRegistration(false, resetReason)
        // Read before the restore check, so the provider is queried even when a stored state makes
        // the PAR data unused.
        val parData = parProvider.getUriParArgs()

        // The restore attempt is logged only when logging is enabled, and it is printed as well
        // under unit tests.
        if (Lumber.enabled) {
            val message = "Trying to restore action state with stored value of: ${savedState.actionState}"
            if (detectedUnitTests) {
                println(message)
            }
            Timber.d(null as Throwable?, message)
        }

        // get the initial action state
        val initialState = (savedState.actionState as? ActionState<DeviceRegistrationAction>) ?: run {
            // initial pairing
            val dialog = loadingNavigator.loading()
            // showWhile keeps the loading dialog up for the whole fetch of the URL and the client
            // name.
            val (url, clientName) = dialog.showWhile {
                authPreparationFlow.getDeviceRegistrationUrlAndClientName(
                    parData.parUri,
                    parData.clientId,
                    parData.ssoInstanceId,
                    userId,
                    resetReason
                ).also {
                    // Runs only after the fetch returns, so stored PAR data survives a failed
                    // fetch and the same data can be tried again.
                    savedState.pushedAuthorisationData = null // reset PAR data
                }
            }
            // Update the client name
            clientName?.let { savedState.clientName = it }

            // initialize state from idp url
            getInitialState(url, userId)
        }

        // The lambda rebuilds a state from a new URL with the same userId, and the trailing block
        // receives a state that supplies url, action and authorizationDetails.
        return withHandledRestartRedirect(
            initialState,
            savedState,
            { newUrl: Url ->
                getInitialState(newUrl, userId)
            }
        ) {
            try {
                // Returns only once the action chain reaches a RedirectAction, and that redirect
                // URL is the one followed below.
                val finishUrl = handleDeviceRegistrationAction(
                    it.url,
                    it.action,
                    userId,
                    registrationVariant,
                    it.authorizationDetails,
                    isClosable
                )
                // The redirect is followed behind its own loading dialog, and the broker flow
                // turns the result into this block's value.
                loadingNavigator.loading().showWhile { authRepo.followIdpRedirect(finishUrl) }
                    .let { result ->
                        brokerActionFlow.handleBrokerResult(result, registrationVariant)
                    }
            } catch (e: Throwable) {
                // Only the two KVNR exceptions are turned into a screen, and any other throwable
                // is rethrown unchanged.
                when (e) {
                    is EHealthIdKvnrMismatchException,
                    is EHealthIdKvnrNotFoundException -> {
                        // Both choices throw: Cancel restarts the flow, and Register restarts it
                        // as user registration.
                        deviceRegistrationNavigator.accountNotFound().show { result ->
                            when (result) {
                                AccountNotFoundResult.Cancel -> throw RestartFlowException()
                                AccountNotFoundResult.Register ->
                                    throw RestartWithRegisterUserFlowException()
                            }
                        }
                    }
                    else -> throw e
                }
            }
        }
    }

    /**
     * Supplies authRepo.registerDevice with the caller's userId as the step that turns a redirect
     * URL into the first action state.
     */
    private suspend fun getInitialState(
        initialUrl: Url,
        userId: String?,
    ): ActionState<DeviceRegistrationAction> =
        getInitialState(
            ssoManager,
            initialUrl,
            savedState,
            loadingNavigator,
            { redirectUrl -> authRepo.registerDevice(redirectUrl, userId) }
        )

    /**
     * @param idpUrl used to inspect/navigate the idp flow.
     */
    suspend fun handleDeviceRegistrationAction(
        idpUrl: Url,
        action: DeviceRegistrationAction,
        userId: String?,
        flowVariant: AuthVariant.RegistrationVariant.DeviceRegistration,
        authorizationDetails: AuthorizationDetails?,
        isClosable: Boolean,
    ): Url {
        // Saved before handling, so a flow restored from savedState resumes at this action.
        savedState.updateAction(action)
        // Each branch yields the next action to handle; only RedirectAction ends the chain, and
        // RegisterDevice is treated as unreachable.
        val nextAction = when (action) {
            is EhidCommonAction -> commonFlow.handleCommonAction(
                idpUrl,
                action,
                authorizationDetails,
                flowVariant
            )
            is AuthRequired -> reEntranceFlow.handleAuthRequired(
                idpUrl,
                action,
                userId,
                flowVariant,
                isClosable
            )
            is FidoRegistration -> {
                // The FIDO options are first narrowed to the methods this action allows, and push
                // notification setup and the PIN submission run only after registration completes.
                fidoAuthFlow.register(
                    idpUrl.toString(),
                    action.userId,
                    flowVariant,
                    fidoFilter.filterFidoOptions(action.userId, action.allowedMethods)
                )
                pushNotificationFlow.verifyAndStart()
                loadingNavigator.loading().showWhile {
                    authRepo.submitFidoPinSet(idpUrl, flowVariant.mapper)
                }
            }
            is RedirectAction -> return action.redirectUrl
            is RegisterDevice -> error("Impossible case")
        }

        // Recursing adds one call per action, so the chain ends only at a redirect or an
        // exception.
        return handleDeviceRegistrationAction(
            idpUrl = idpUrl,
            action = nextAction,
            userId = userId,
            flowVariant = flowVariant,
            authorizationDetails = authorizationDetails,
            isClosable = isClosable
        )
    }
}
