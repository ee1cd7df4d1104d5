/*
 * Talks HTTP to an identity provider to push authorisation requests, obtain authorisation codes
 * and exchange them for session tokens. getParData keeps the request it pushed, so the second
 * getSessionToken can later check the provider's redirect against it. The first getSessionToken
 * fetches a code itself through getAuthCode, and both token paths end in
 * accessTokenFlow.authCodeGrant.
 */
package com.ibm.health.ehealthidpar.core.http

import com.ibm.health.common.crypto.jose.JwtDecryptor
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.http.util.redirectUrl
import com.ibm.health.common.http.util.removeParameters
import com.ibm.health.common.oidc.AccessTokenFlow
import com.ibm.health.common.oidc.AuthCodeRedirectHandler
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.AuthCodeResponse
import com.ibm.health.common.oidc.IdpAuthCodeRedirectHandler
import com.ibm.health.common.oidc.OAuthCodeConfig
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.common.oidc.toSessionToken
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.oidc.verifyAuthCodeRedirect
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import com.ibm.health.ehealthidpar.core.PushedAuthorisationData
import com.ibm.health.ehealthidpar.core.PushedAuthorisationRequestRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType

/**
 * Redirect handling is delegated to IdpAuthCodeRedirectHandler on the session client; the lambda
 * reads environment.authCodeUrl each time it is invoked.
 */
public class HttpPushedAuthorisationRequestRepository(
    noSessionClient: HttpClient,
    sessionClient: HttpClient,
    private val sessionDelegate: SessionDelegate,
    private val environment: EHealthIdParEnvironment,
    private val accessTokenFlow: AccessTokenFlow,
) : PushedAuthorisationRequestRepository, AuthCodeRedirectHandler by IdpAuthCodeRedirectHandler(sessionClient, {
    environment.authCodeUrl
}) {
    private val client = noSessionClient.config { installJson() }
    private val tokenSessionClient = sessionClient.config { installJson(); configOAuthClient(null) }

    @Suppress("MagicNumber")
    override suspend fun getParData(request: AuthCodeRequest): PushedAuthorisationData {
        // The query moves into a form-encoded body, so a URL with query a=1&b=2 is posted without
        // its query and with body a=1&b=2.
        val response = client.post(request.url.removeParameters()) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(request.url.encodedQuery)
        }.body<ParUriResponse>()

        return PushedAuthorisationData(response.expiresIn, response.requestUri, request)
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getAuthCode(config: OAuthCodeConfig): AuthCodeResponse {
        val request = AuthCodeRequest(config.toOAuthConfig(Url(environment.authCodeUrl)))

        // Only an OidcAuthException triggers the single retry after refreshSession; a failing
        // retry propagates to the caller.
        return try {
            getAuthCode(request)
        } catch (e: OidcAuthException) {
            // Retry once with a refreshed session
            sessionDelegate.refreshSession()
            getAuthCode(request)
        }
    }

    // Reads the redirect URL from the GET response and verifies it against the request that
    // produced it.
    private suspend fun getAuthCode(request: AuthCodeRequest) =
        verifyAuthCodeRedirect(
            tokenSessionClient.get(request.url).redirectUrl,
            request,
        )

    override suspend fun getSessionToken(config: OAuthCodeConfig, verifyIdToken: Boolean) =
        accessTokenFlow.authCodeGrant(
            config.toOAuthConfig(Url(environment.accessTokenUrl)),
            getAuthCode(config),
            verifyIdToken = verifyIdToken,
        ).toSessionToken(null)

    // The caller supplies the redirect URI, which is verified against the request stored in
    // parData before the grant.
    override suspend fun getSessionToken(
        redirectUri: String,
        parData: PushedAuthorisationData,
        idTokenDecryptor: JwtDecryptor?,
    ) = accessTokenFlow.authCodeGrant(
        environment.authConfig,
        verifyAuthCodeRedirect(Url(redirectUri), parData.authCodeRequest),
        idTokenDecryptor,
    ).toSessionToken(null)
}
