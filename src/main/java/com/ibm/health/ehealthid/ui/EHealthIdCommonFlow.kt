/*
 * Runs login steps in a loop until a step yields something that is not a common action, which it
 * then returns. Each pass saves the current action to the flow state, then passes it by type to
 * the consent, single-sign-on, identificator-selection, identification-check, approval or
 * nested-action flow. Every branch receives the identity provider URL, and the flow variant or its
 * mapper, which decides the result type.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AskGematikUsageApproval
import com.ibm.health.ehealthid.core.AskSignedSsoSessionId
import com.ibm.health.ehealthid.core.CheckIdentification
import com.ibm.health.ehealthid.core.ConsentsCheck
import com.ibm.health.ehealthid.core.EhidCommonAction
import com.ibm.health.ehealthid.core.EhidNestedAction
import com.ibm.health.ehealthid.core.SelectIdentificator
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.sso.SsoManager
import com.ibm.health.ehealthid.ui.consents.ConsentFlow
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import io.ktor.http.Url

/** Handle all cases of [EhidCommonAction] and switch to specialized flow for [EhidNestedAction]. */
public class EHealthIdCommonFlow(
    private val savedState: EHealthIdFlowSavedState,
    private val loadingNavigator: LoadingNavigator,
    private val identificationCheckFlow: IdentificationCheckFlow,
    private val identificationFlow: EHealthIdIdentificationFlow,
    private val consentFlow: ConsentFlow,
    private val gematikUsageApprovalFlow: AskGematikUsageApprovalFlow,
    internal val authRepo: EHealthIdAuthRepository,
    private val ssoManager: SsoManager,
) {
    /**
     * Returns the first result that is not an EhidCommonAction. It throws IllegalStateException if
     * an AskSignedSsoSessionId step arrives while authorizationDetails or its applicationId is
     * null.
     */
    public suspend fun <T : Action> handleCommonAction(
        idpUrl: Url,
        action: EhidCommonAction,
        authorizationDetails: AuthorizationDetails?,
        flowVariant: EHealthIdAuthFlowVariant<T>,
    ): T {
        var nextAction: EhidCommonAction = action

        // Keep handling actions until one of them is no longer a common action.
        while (true) {
            // Runs before each dispatch, so the saved state names the step in progress, including
            // steps reached on later passes.
            savedState.updateAction(nextAction)
            // This when has no else branch, so it compiles only while it covers every
            // EhidCommonAction subtype, and each new subtype needs a branch here.
            val result: T = when (val current = nextAction) {
                is EhidNestedAction ->
                    identificationFlow.handleNestedAction(idpUrl, current, flowVariant)

                is ConsentsCheck -> {
                    val consents = consentFlow.consent(current.consentHost, current.shortConsents, current.longConsents)
                    // The user first answers the consent screens, then the consents are submitted
                    // behind a loading screen. The result returns at once without being checked
                    // for another common action.
                    return loadingNavigator.loading().showWhile {
                        authRepo.submitConsents(idpUrl, consents, flowVariant.mapper)
                    }
                }

                is AskSignedSsoSessionId ->
                    ssoManager.handleAskSignedSsoSessionId(
                        url = idpUrl,
                        instanceId = checkNotNull(authorizationDetails?.applicationId),
                        sessionId = current.ssoSessionId,
                        nextActionMapper = flowVariant.mapper,
                    )

                is SelectIdentificator ->
                    identificationFlow.selectIdentificator(idpUrl, current, flowVariant)

                is CheckIdentification ->
                    identificationCheckFlow.checkIdentity(idpUrl, flowVariant)

                is AskGematikUsageApproval ->
                    gematikUsageApprovalFlow.handleAskApproval(idpUrl, flowVariant)
            }
            // A CheckIdentification result, for example, runs one more pass, while a result
            // outside EhidCommonAction returns as T.
            nextAction = result as? EhidCommonAction ?: return result
        }
    }
}
