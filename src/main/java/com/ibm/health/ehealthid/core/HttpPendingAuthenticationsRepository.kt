/*
 * Wraps an HTTP backend for pending authentications: it lists them, cancels one or all, picks one
 * to continue, sends scope consents and finishes the flow. Every request goes through one client
 * built with JSON support and OAuth cookie handling. selectAuthenticator and followRedirect decode
 * a response and turn it into an action through the private toAuthenticationAction overloads.
 * Client errors that count as timeouts are rethrown as PendingAuthTimeoutException.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.serialization.json.decodeJsonArray
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getStringOrNull
import com.ibm.health.ehealthid.core.auth.ScopeConsentBody
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthid.core.errors.isTimeoutException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

internal class HttpPendingAuthenticationsRepository(
    client: HttpClient,
    cookiesStorage: CookiesStorage,
    private val pendingAuthenticationsUrl: Url,
    private val nextActionUrl: Url
): PendingAuthenticationsRepository {
    /**
     * config derives a separate client from the injected one, so the JSON and OAuth setup applies
     * only to this repository's requests.
     */
    private val client = client.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    override suspend fun getPendingAuthentications(): List<PendingAuthentication> {
        val responseText = client.post(pendingAuthenticationsUrl).bodyAsText()

        // Entries without a string sessionIdentifier are dropped before typed decoding; the rest
        // are ordered newest first, so created values 1, 3, 2 come back as 3, 2, 1.
        return responseText
            .decodeJsonArray()
            .filter { it.jsonObject.getStringOrNull("sessionIdentifier") != null }
            .map { defaultJson.decodeFromJsonElement<PendingAuthentication>(it) }
            .sortedByDescending { it.created }
    }

    override suspend fun cancelAllPendingAuthentications() {
        // Uses the same URL as the listing call, but with DELETE.
        client.delete(pendingAuthenticationsUrl)
    }

    override suspend fun denySelectedPendingAuthentication(url: Url) {
        client.delete(url)
    }

    /**
     * A redirect is checked before the body is decoded, so a redirect response is never read as
     * JSON. Any errorDescription in the body becomes SessionIdentifierNotFound.
     */
    override suspend fun selectAuthenticator(authentication: PendingAuthentication): PendingAuthenticationAction {
        try {
            val response = client.post(nextActionUrl) {
                setBody(SelectAuthenticatorBody(authentication.sessionIdentifier))
            }

            val redirectUrl = response.getRedirectUrlOrNull()
            if (redirectUrl != null) return RedirectAction(redirectUrl)

            val jsonResponse: PendingAuthenticationResponse = response.body()
            if (jsonResponse.errorDescription != null) {
                throw SessionIdentifierNotFound()
            }

            // nextActionUrl is passed along so that a consent action records where it came from.
            return toAuthenticationAction(jsonResponse, nextActionUrl)
        } catch (exception: ClientRequestException) {
            // Only timeout failures are translated; any other client error is rethrown unchanged.
            if (exception.isTimeoutException()) {
                throw PendingAuthTimeoutException()
            }
            throw exception
        }
    }

    override suspend fun submitAcceptedConsents(url: Url, acceptedScopeConsents: List<EHealthIdConsentScope>): ReleaseCode {
        val response = client.post(url) {
            // Only each scope's key is sent, in the order of the accepted list.
            setBody(ScopeConsentBody(acceptedScopeConsents.map { it.key }))
        }
        val jsonResponse: ReleaseCodeResponse = response.body()
        if (jsonResponse.errorDescription != null) {
            throw SessionIdentifierNotFound()
        }

        // With no URL argument, this resolves to the overload that builds a ReleaseCode.
        return toAuthenticationAction(jsonResponse)
    }

    override suspend fun finish(url: Url) {
        try {
            val response = client.get(url)
            // The call returns normally only when the body has no errorDescription; otherwise it
            // throws OtpNotUsedYetException.
            val jsonResponse: FinishResponseBody = response.body()
            if (jsonResponse.errorDescription != null) {
                throw OtpNotUsedYetException()
            }
        } catch (exception: ClientRequestException) {
            if (exception.isTimeoutException()) {
                throw PendingAuthTimeoutException()
            }
            throw exception
        }
    }

    override suspend fun followRedirect(url: Url): PendingAuthenticationAction {
        val response = client.get(url)
        // Unlike the other calls, this one does no errorDescription check; the followed URL
        // becomes the consent action's url.
        val jsonResponse: PendingAuthenticationResponse = response.body()
        return toAuthenticationAction(jsonResponse, url)
    }

    /**
     * The URL the consent request came from is handed on as url.
     */
    private fun toAuthenticationAction(response: AskScopeConsentResponse, url: Url): AskScopeConsent = AskScopeConsent(
        response.scopes, response.clientName, url = url.toString()
    )

    /**
     * Pairs the one-time code with a PendingAuthentication rebuilt field by field from the
     * response.
     */
    private fun toAuthenticationAction(response: ReleaseCodeResponse): ReleaseCode {
        val otp = response.otp
        // The requester from the response becomes the requester of the rebuilt
        // PendingAuthentication.
        val pendingAuth = PendingAuthentication(
            sessionIdentifier = response.sessionIdentifier,
            requester = response.requester,
            created = response.created,
            device = response.device
        )

        return ReleaseCode(otp, pendingAuth)
    }

    /**
     * The when has no else branch, so the compiler requires these two subtypes to cover every
     * PendingAuthenticationResponse.
     */
    private fun toAuthenticationAction(response: PendingAuthenticationResponse, url: Url) = when (response) {
        is AskScopeConsentResponse -> toAuthenticationAction(response, url)
        is ReleaseCodeResponse -> toAuthenticationAction(response)
    }
}
