/*
 * Shows the approval screen for using the Gematik identity provider, then submits the user's
 * answer to the auth repository while a loading screen is displayed. The flow variant's mapper is
 * passed along with the answer, and the value of type T computed inside the show callback is what
 * the flow returns.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository

import io.ktor.http.Url

/**
 * [AskGematikUsageApprovalFlow]s standard implementation.
 */
open class DefaultAskGematikUsageApprovalFlow(
    private val navigator: AskGematikUsageApprovalNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val authRepo: EHealthIdAuthRepository,
) : AskGematikUsageApprovalFlow {
    override suspend fun <T : Action> handleAskApproval(
        idpUrl: Url,
        flowVariant: EHealthIdAuthFlowVariant<out T>
    ): T =
        navigator.askApproval().show { result: AskGematikUsageResult ->
            loadingNavigator.loading().showWhile {
                // Any result other than Confirm is submitted as false, so every non-confirming
                // outcome counts as declining.
                authRepo.submitGematikApproval(
                    idpUrl,
                    flowVariant.mapper,
                    result is AskGematikUsageResult.Confirm
                )
            }
        }
}
