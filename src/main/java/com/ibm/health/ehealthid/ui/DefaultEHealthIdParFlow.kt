package com.ibm.health.ehealthid.ui

import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthidpar.core.AuthCodeRequest
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import com.ibm.health.ehealthidpar.core.PushedAuthorisationData
import com.ibm.health.ehealthidpar.core.PushedAuthorisationRequestRepository

/**
 * Pushes the authorisation request of a flow once: the answer is kept in the flow's saved state, so
 * a restored flow goes on with the same request URI until the flow resets it.
 */
internal class DefaultEHealthIdParFlow(
    private val loadingNavigator: LoadingNavigator,
    private val flowSavedState: EHealthIdFlowSavedState,
    private val parRepo: PushedAuthorisationRequestRepository,
    private val startupChecksFlow: EHealthIdStartupChecksFlow,
) : EHealthIdParFlow {
    override suspend fun start(
        config: OAuthConfig,
        authorizationDetails: AuthorizationDetails?,
        isClosable: Boolean,
    ): PushedAuthorisationData = flowSavedState.pushedAuthorisationData ?: run {
        startupChecksFlow.check(isClosable)
        loadingNavigator.loading().showWhile {
            parRepo.getParData(AuthCodeRequest(config, authorizationDetails))
        }.also { flowSavedState.pushedAuthorisationData = it }
    }
}
