/*
 * Parses redirectUrl into a Url and follows that IdP redirect through flow.authRepo, returning its
 * BrokerAction.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.BrokerAction
import io.ktor.http.Url

internal class RedirectBrokerAction(
    private val flow: DefaultLoginFlow,
    private val redirectUrl: String,
) {
    suspend operator fun invoke(): BrokerAction =
        flow.authRepo.followIdpRedirect(Url(redirectUrl))
}
