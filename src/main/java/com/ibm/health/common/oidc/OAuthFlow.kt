package com.ibm.health.common.oidc

import io.ktor.http.Url

/**
 * Obtains an authorization code for a config.
 */
public interface AuthCodeFlow {
    public suspend fun getAuthCode(config: OAuthConfig): AuthCodeResponse
}

/**
 * Gets the authorization code and exchanges it for tokens.
 */
public interface OAuthFlow : AuthCodeFlow, AccessTokenFlow {
    public suspend fun getAccessToken(config: OAuthConfig): AccessTokenResponse
}

/**
 * Opens the authorization URL and returns the redirect to [redirectUri] that carries the result.
 */
public interface AuthCodeRequester {
    public suspend fun getAuthCodeRedirectUri(url: Url, redirectUri: Url): Url
}

/**
 * Requests the code through [requester] and checks the redirect against the request.
 */
public class DefaultAuthCodeFlow(private val requester: AuthCodeRequester) : AuthCodeFlow {
    override suspend fun getAuthCode(config: OAuthConfig): AuthCodeResponse {
        val request = AuthCodeRequest(config)
        val redirectUri = checkNotNull(config.redirectUri) { "OAuthConfig without redirectUri" }
        return verifyAuthCodeRedirect(requester.getAuthCodeRedirectUri(request.url, redirectUri), request)
    }
}

/** A PKCE code challenge (RFC 7636). */
public data class PkceChallenge(val challenge: String, val method: String)

/**
 * The parameters of an authorization request as a client sent them.
 */
public data class OAuthCodeConfig(
    val clientId: String,
    val redirectUri: String?,
    val scopes: List<String> = listOf("openid"),
    val claims: Map<String, Map<String, OidcClaim?>> = emptyMap(),
    val acrValues: List<String> = emptyList(),
    val usePkce: Boolean = true,
) {
    /** The config for requests to the provider at [accessTokenBaseUrl]. */
    public fun toOAuthConfig(accessTokenBaseUrl: Url): OAuthConfig = OAuthConfig(
        clientId = clientId,
        redirectUri = redirectUri?.let { Url(it) },
        accessTokenBaseUrl = accessTokenBaseUrl,
        scopes = scopes,
        claims = claims,
        acrValues = acrValues,
        usePkce = usePkce,
    )
}
