package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.awaitTriggerCloseAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.takeIfNotEmpty
import com.ibm.health.ehealthid.core.AskScopeConsent
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

/**
 * Open so subclasses can change how individually viewed scopes are asked.
 */
open class BaseAskScopeConsentFlow(
    protected val askScopeConsentNavigator: AskScopeConsentNavigator,
) {

    /**
     * Shows the consent screen to the user for this [AskScopeConsent] and returns the list
     * of [EHealthIdConsentScope] that they chose to consent.
     *
     * @throws BackNavigationException User decided to navigate backwards to previous feature screen.
     * @throws ExitScreenFlowException User decided to close eHealth ID flow entirely.
     */
    suspend fun AskScopeConsent.getAcceptedConsents() =
        getAcceptedConsents { result, _, _ -> defaultAskScopeConsentsResultHandler(result) }

    /**
     * Advanced version of [getAcceptedConsents] where default handling of result is overridden.
     *
     * @throws BackNavigationException decision handled based on the given result, throws if decided to navigate backwards
     * @throws ExitScreenFlowException decision handled based on the given result ,throws if decided to close flow
     */
    suspend fun AskScopeConsent.getAcceptedConsents(
        consentsResultBlock: ResultHandlerSuspendBlock<AskScopeConsentResult, List<EHealthIdConsentScope>>,
    ): List<EHealthIdConsentScope> {
        // Scopes with individualView true get one screen each; the rest share one screen.
        val groupedScopes = scopes.groupBy {
            it.individualView
        }
        // Null when no shared-screen scopes exist, so that screen is skipped and contributes an
        // empty list.
        val declinableConsents = groupedScopes[false]?.takeIfNotEmpty()
        val acceptedScopes = declinableConsents?.let { scopes ->
            askScopeConsentNavigator
                .askScopeConsent(clientName, scopes)
                .show {
                    consentsResultBlock(it, clientName, scopes)
                }
        }.orEmpty()

        val notDeclinableConsents = groupedScopes[true].orEmpty()
        // Runs only after the shared screen returns; a Deny there throws first, so no individual
        // screen is shown.
        val acceptedIndividualScopes = notDeclinableConsents.handleIndividualConsents(this)
        // Removes duplicates and keeps first-seen order, individual scopes first: [a, b] + [b, c]
        // gives [a, b, c].
        return (acceptedIndividualScopes + acceptedScopes).toSet().toList()
    }

    /**
     * Asks for each scope separately and returns the scopes the user continued with.
     */
    open suspend fun List<EHealthIdConsentScope>.handleIndividualConsents(
        action: AskScopeConsent,
    ) = mapNotNull { scope ->
        when (askScopeConsentNavigator.askIndividualScopeConsent(action.clientName, scope).show(false)) {
            SkipableResult.Continue -> scope
            SkipableResult.Skip -> null
        }
    }

    /**
     * @throws BackNavigationException decided to go back
     * @throws ExitScreenFlowException decided to exit flow
     */
    private suspend fun defaultAskScopeConsentsResultHandler(
        result: AskScopeConsentResult
    ): List<EHealthIdConsentScope> = when (result) {
        is AskScopeConsentResult.Confirm -> result.acceptedScopes
        // Deny never yields a list: true goes back, false exits the whole flow.
        AskScopeConsentResult.Deny -> {
            val goBackToPreviousScreen = awaitTriggerCloseAction()
            if (goBackToPreviousScreen) throw BackNavigationException() else throw ExitScreenFlowException()
        }
    }
}
