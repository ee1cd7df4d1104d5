/*
 * Sends the scopes the user accepted to the auth repository behind a loading screen and returns
 * the resulting broker action. The navigator is handed to BaseAskScopeConsentFlow rather than kept
 * here.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.AskScopeConsent
import com.ibm.health.ehealthid.core.BrokerAction
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository

import io.ktor.http.Url

/**
 * [AskScopeConsentFlow]s standard implementation.
 */
internal open class DefaultAskScopeConsentFlow(
    navigator: AskScopeConsentNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val authRepo: EHealthIdAuthRepository
) : BaseAskScopeConsentFlow(navigator), AskScopeConsentFlow {

    override suspend fun handleAskScopeConsent(
        action: AskScopeConsent
    ): BrokerAction {
        // Consents are gathered before loading starts, so only the repository call runs under the
        // loading screen.
        val acceptedConsents = action.getAcceptedConsents()
        return loadingNavigator.loading().showWhile {
            authRepo.sendGivenScopeConsents(Url(action.url), acceptedConsents)
        }
    }
}
