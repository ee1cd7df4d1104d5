package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

import io.ktor.http.Url

/**
 * Takes the user's scope consent input and decides what to do.
 *
 * If the user confirmed then the accepted scopes are returned.
 *  If the user denied then [closeConfirmation] is called.
 *
 *  @param result The [AskScopeConsentResult] of the user's selected action.
 */
private suspend fun DefaultPendingAuthenticationsFlow.nextAction(
    url: Url,
    pendingAuthenticationsNav: BackNav,
    result: AskScopeConsentResult
): List<EHealthIdConsentScope> = when (result) {
    is AskScopeConsentResult.Confirm -> result.acceptedScopes
    is AskScopeConsentResult.Deny -> closeConfirmation(url, pendingAuthenticationsNav)
}
