/*
 * Builds the browser login URL for an OAuth flow from a CIAM JSON reply. getBrowserUrl posts to
 * the fixed start URL and hands the JSON body to getRedirect, which pulls out the redirect URL. It
 * then gives that URL's query parameters and its redirect_uri value to the injected handler, and
 * returns what the handler yields.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.serialization.json.getArray
import com.ibm.health.common.serialization.json.getString
import com.ibm.health.common.serialization.json.getStringOrNull
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Implementation of [LoginForBrowserOAuthFlow] for a CIAM API that answers with a redirect callback.
 *
 * @param flowStartUrl the starting URL to trigger the flow
 * @param idpRedirectHandler the [AuthCodeRedirectHandler] to be used for getting the auth code redirect from the IdP.
 */
public class ErgoCiamLoginForBrowserOAuthFlow(
    client: HttpClient,
    private val flowStartUrl: Url,
    private val idpRedirectHandler: AuthCodeRedirectHandler,
) : LoginForBrowserOAuthFlow {

    public constructor(flowStartUrlString: String, idpRedirectHandler: AuthCodeRedirectHandler) : this(
        httpConfig.ktorClient(),
        Url(flowStartUrlString),
        idpRedirectHandler
    )

    /**
     * Works on a configured copy of the given client with JSON installed, so that
     * body<JsonElement>() can decode the reply.
     */
    private val client = client.config {
        installJson()
    }

    override suspend fun getBrowserUrl(): String {
        val initialCall = client.post { url.takeFrom(flowStartUrl) }
        val redirectUrl = Url(getRedirect(initialCall.body<JsonElement>()))
        // Throws IllegalStateException with this message when the redirect URL carries no
        // redirect_uri query parameter.
        val redirectUri = checkNotNull(redirectUrl.parameters["redirect_uri"]) {
            "redirect_uri from IdP missing"
        }

        return idpRedirectHandler.getAuthCodeRedirect(redirectUrl.parameters.toMap(), redirectUri)
    }

    public companion object {
        /**
         * Takes the first callback whose type is RedirectCallback, then the first of its outputs
         * named redirectUrl, and returns that output's value. For example,
         * {"callbacks":[{"type":"RedirectCallback","output":[{"name":"redirectUrl","value":"X"}]}]}
         * gives X. firstNotNullOf throws NoSuchElementException when either match is absent.
         */
        internal fun getRedirect(data: JsonElement): String {
            return data.jsonObject
                .getArray("callbacks")
                .firstNotNullOf { item ->
                    item.jsonObject.takeIf { it.getStringOrNull("type") == "RedirectCallback" }
                }
                .getArray("output")
                .firstNotNullOf { item ->
                    item.jsonObject.takeIf { it.getStringOrNull("name") == "redirectUrl" }
                }
                .getString("value")
        }
    }
}
