/*
 * Turns an auth broker HTTP response into a BrokerAction: a redirect when the response carries
 * one, otherwise the decoded body mapped to a scope-consent request.
 */
package com.ibm.health.ehealthid.core.auth.broker

import com.ibm.health.common.http.util.redirectUrlOrNull
import com.ibm.health.ehealthid.core.AskScopeConsent
import com.ibm.health.ehealthid.core.BrokerAction
import com.ibm.health.ehealthid.core.RedirectAction
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.util.reflect.typeInfo

suspend fun HttpResponse.mapToBrokerAction(): BrokerAction {
    // The request URL with every query parameter cleared becomes the URL passed on to
    // AskScopeConsent.
    val authRequest = URLBuilder(request.url).apply {
        parameters.clear()
    }.build()

    val url = redirectUrlOrNull
    return if (url != null) {
        RedirectAction(url.toString())
    } else {
        // A missing body yields null, and the cast to the non-null type then throws.
        val brokerResponse = call.bodyNullable(typeInfo<BrokerResponse>()) as BrokerResponse
        brokerResponse.mapToAction(authRequest)
    }
}

private fun BrokerResponse.mapToAction(url: Url): BrokerAction {
    val responseAction = checkNotNull(action) { "Broker action is null." }
    // A null action, null or empty scopes, or a null client name each throws IllegalStateException
    // through check.
    return when (responseAction) {
        BrokerResponseAction.ScopeConsent -> {
            val consents = checkNotNull(scopes) { "Empty scope cosents" }
            check(consents.isNotEmpty()) { "Empty scope cosents" }
            val name = checkNotNull(clientName) { "ClientName null" }
            AskScopeConsent(consents, name, url.toString())
        }
    }
}
