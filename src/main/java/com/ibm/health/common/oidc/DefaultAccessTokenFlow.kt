/*
 * Sends OAuth token requests as form posts to the configured token endpoint and decodes the JSON
 * reply into AccessTokenResponse. Each grant passes its own fields to tokenRequest, which appends
 * client_id first, then those fields, then the caller's block. authCodeGrant additionally decrypts
 * an encrypted ID token and checks its nonce against the original request before returning.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.jose.Jwe
import com.ibm.health.common.crypto.jose.JwtDecryptor
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.http.util.FormRequestBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.jsonPrimitive

/**
 * Requests tokens from the token endpoint (`OAuthConfig.accessTokenBaseUrl`) with form posts.
 */
public class DefaultAccessTokenFlow(client: HttpClient) : AccessTokenFlow {
    /**
     * The given client is copied with JSON decoding installed, so body() below can build an
     * AccessTokenResponse.
     */
    private val client = client.config { installJson() }

    private suspend fun tokenRequest(
        config: OAuthConfig,
        parameters: FormRequestBuilder.() -> Unit,
        block: FormRequestBuilder.() -> Unit,
    ): AccessTokenResponse {
        val form = FormRequestBuilder().apply {
            request.method = HttpMethod.Post
            request.url(config.accessTokenBaseUrl.toString())
            append("client_id", config.clientId)
            parameters()
            // Runs after the grant fields, so anything the caller adds comes last in the form.
            block()
        }
        // A reply lacking access_token fails to decode, because that field has no default.
        return client.post(form.build()).body()
    }

    override suspend fun authCodeGrant(
        config: OAuthConfig,
        authCodeResponse: AuthCodeResponse,
        idTokenDecryptor: JwtDecryptor?,
        verifyIdToken: Boolean,
        block: FormRequestBuilder.() -> Unit,
    ): AccessTokenResponse {
        val response = tokenRequest(config, {
            append("grant_type", "authorization_code")
            append("code", authCodeResponse.authCode)
            config.redirectUri?.let { append("redirect_uri", it.toString()) }
            // code_verifier is sent only when the authorization request carried a PKCE verifier.
            authCodeResponse.request?.verifier?.let { append("code_verifier", it.verifier) }
        }, block)
        // A compact JWE has five dot-separated parts and a JWS three, so four dots plus a
        // decryptor means the token is encrypted; "a.b.c" passes through unchanged.
        val idToken = response.idToken?.let { token ->
            if (idTokenDecryptor != null && token.count { it == '.' } == 4) idTokenDecryptor.decrypt(Jwe(token)).raw else token
        }
        if (verifyIdToken && idToken != null) {
            // The nonce binds the ID token to this authorization request (OpenID Connect Core 3.1.3.7).
            val nonce = com.ibm.health.common.crypto.jose.Jws(idToken).json["nonce"]?.jsonPrimitive?.content
            val expected = authCodeResponse.request?.nonce
            // A request without a nonce skips the check; a token lacking the expected nonce fails
            // it.
            if (expected != null && nonce != expected) throw OidcException("ID token nonce doesn't match the request")
        }
        // Returns the original response when nothing was decrypted, otherwise a copy carrying the
        // decrypted token.
        return if (idToken == response.idToken) response else response.copy(idToken = idToken)
    }

    override suspend fun clientCredentialsGrant(
        config: OAuthConfig,
        clientSecret: String,
        block: FormRequestBuilder.() -> Unit,
    ): AccessTokenResponse = tokenRequest(config, {
        append("grant_type", "client_credentials")
        append("client_secret", clientSecret)
        // Scopes are space-separated, e.g. [openid, profile] becomes "openid profile".
        append("scope", config.scopes.joinToString(" "))
    }, block)

    /**
     * Always throws, because tokens of the implicit grant come in the authorization redirect, not
     * from the token endpoint.
     */
    override suspend fun implicitGrant(config: OAuthConfig, block: FormRequestBuilder.() -> Unit): AccessTokenResponse =
        throw OidcException("The implicit grant has no token request")

    override suspend fun passwordCredentialsGrant(
        config: OAuthConfig,
        username: String,
        password: String,
        block: FormRequestBuilder.() -> Unit,
    ): AccessTokenResponse = tokenRequest(config, {
        append("grant_type", "password")
        append("username", username)
        append("password", password)
        append("scope", config.scopes.joinToString(" "))
    }, block)

    override suspend fun securityTokenExchange(
        config: OAuthConfig,
        subjectToken: String,
        subjectTokenType: String,
        resource: String?,
        audience: String?,
        requestedTokenType: String?,
        actorToken: ActorToken?,
        block: FormRequestBuilder.() -> Unit,
    ): AccessTokenResponse = tokenRequest(config, {
        // Token exchange (RFC 8693); each optional field is appended only when it is non-null.
        append("grant_type", "urn:ietf:params:oauth:grant-type:token-exchange")
        append("subject_token", subjectToken)
        append("subject_token_type", subjectTokenType)
        resource?.let { append("resource", it) }
        audience?.let { append("audience", it) }
        requestedTokenType?.let { append("requested_token_type", it) }
        // The actor token and its type are always sent together.
        actorToken?.let {
            append("actor_token", it.token)
            append("actor_token_type", it.tokenType)
        }
    }, block)
}
