/*
 * Runs an in-app step-up login that requires the given acr values as an essential ID-token claim.
 * start shows the initial loading screen while it builds the auth config from the PAR environment.
 * It then nests timeout handling, error handling and a close side action around a login of the
 * stored user. Running step-ups are fetched again after a login and when the flow is exited.
 */
package com.ibm.health.ehealthid.ui.stepup

import com.ibm.health.common.oidc.mergeIdTokenClaimForKey
import com.ibm.health.common.oidc.OidcClaim
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.auth.RunningStepupsRepository
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.ui.AuthNavigator
import com.ibm.health.ehealthid.ui.EHealthIdErrorHandler
import com.ibm.health.ehealthid.ui.LoginFlow
import com.ibm.health.ehealthid.ui.TimeoutHandler
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment

internal class DefaultStepUpFlow(
    private val errorHandler: EHealthIdErrorHandler,
    private val loginFlow: LoginFlow,
    private val parEnvironment: EHealthIdParEnvironment,
    private val storageRepo: EHealthIdStorageRepository,
    private val runningStepupsRepo: RunningStepupsRepository,
    private val timeoutHandler: TimeoutHandler,
    private val closeAction: SideAction<Unit>,
    private val authNavigator: AuthNavigator
) : StepUpFlow {

    override suspend fun start(
        essentialAcrValues: List<String>,
        isClosable: Boolean
    ) {
        authNavigator.initialLoading().showWhile {
            // The data-class copy gets claims with an essential "acr" entry listing
            // essentialAcrValues merged in, and the environment's own authConfig is not
            // reassigned.
            val authConfig = parEnvironment.authConfig.copy(
                claims = parEnvironment.authConfig.claims.mergeIdTokenClaimForKey(
                    key = "acr",
                    claim = OidcClaim(essential = true, values = essentialAcrValues)
                )
            )

            timeoutHandler.withTimeoutHandling(
                config = authConfig,
                isClosable = isClosable,
                isInAppFlow = true
            ) { parProvider ->
                errorHandler.withErrorHandling {
                    // The close action throws ExitScreenFlowException, which unwinds the running
                    // login and reaches the catch below.
                    closeAction.withSideAction(onAction = {
                        throw ExitScreenFlowException()
                    }) {
                        // Running step-ups are refreshed after a login as well as when the flow is exited
                        try {
                            // checkNotNull throws IllegalStateException before login if no user id
                            // is stored, and the catch below does not catch it.
                            val result = loginFlow.login(
                                parProvider,
                                checkNotNull(storageRepo.userId),
                                isClosable
                            )
                            runningStepupsRepo.getRunningStepUps()
                            result
                        } catch (e: ExitScreenFlowException) {
                            runningStepupsRepo.getRunningStepUps()
                            // Rethrowing after the refresh lets callers still see the exit, as
                            // StepUpFlow.start declares.
                            throw e
                        }
                    }
                }
            }
        }
    }
}
