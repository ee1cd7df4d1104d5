/*
 * Posts an eID login result to its URL and turns the response into the next flow action. A client
 * derived from the given HttpClient adds JSON handling and OAuth cookie configuration. getAction
 * sends the request through submit and hands the raw HttpResponse to the caller's
 * NextActionMapper.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.encodeToString

class DefaultEIDActionRepository(
    httpClient: HttpClient,
    cookiesStorage: CookiesStorage
) : EIDActionRepository {

    /**
     * config builds a new client with these plugins and leaves the passed httpClient unchanged.
     */
    private val client = httpClient.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    private suspend fun submit(loginResult: EIDFlowLoginResult): HttpResponse {
        return client.post(loginResult.url) {
            // Without an accepted consent, the POST carries no body. With one, the consent is
            // wrapped in a one-element list and JSON-encoded to a string, and that string is sent
            // inside EIDAcceptAction.
            if (loginResult.acceptedConsent != null) {
                val acceptedConsents =
                    defaultJson.encodeToString(listOf(loginResult.acceptedConsent))
                val eIDAcceptAction = EIDAcceptAction(acceptedConsents)
                setBody(eIDAcceptAction)
            }
        }
    }

    override suspend fun <T : Action> getAction(
        loginResult: EIDFlowLoginResult,
        nextActionMapper: NextActionMapper<out T>
    ): T {
        // No errors are caught here, so request or mapping failures reach the caller.
        return submit(loginResult).let {
            nextActionMapper.mapAction(it)
        }
    }
}
