package com.ibm.health.common.oidc

import io.ktor.http.Url
import io.ktor.http.UrlSerializer
import kotlinx.serialization.Serializable

/**
 * Contains the OAuth configuration for a host.
 *
 * @property clientId The client identifier issued to the client during the registration process
 * with the host.
 * @property redirectUri The redirection in-URI where the host should redirect the user agent
 * after authorization.
 * @property accessTokenBaseUrl The base URL of the access token provider.
 * @property scopes The OAuth scopes. Defaults to 'openid'.
 * @property claims The OpenID Connect claims requested. The outer keys are the
 * token type, e.g. `id_token`. The inner keys are the top-level claims within that token.
 * @property acrValues The acr values requested.
 * @property authCodeBaseUrl The base URL of the authorization code provider. Defaults to
 * [accessTokenBaseUrl].
 */
@Serializable
public data class OAuthConfig(
    public val clientId: String,
    @Serializable(with = UrlSerializer::class)
    public val redirectUri: Url?,
    @Serializable(with = UrlSerializer::class)
    public val accessTokenBaseUrl: Url,
    public val scopes: List<String> = listOf("openid"),
    public val claims: Map<String, Map<String, OidcClaim?>> = emptyMap(),
    public val acrValues: List<String> = emptyList(),
    @Serializable(with = UrlSerializer::class)
    public val authCodeBaseUrl: Url = accessTokenBaseUrl,
    public val usePkce: Boolean = true
) {

    /**
     * Lets callers pass plain strings; each one is parsed into a Url. A null redirect string stays
     * null. Unless given separately, the auth code URL is parsed from the same string as the
     * access token URL.
     */
    public constructor(
        clientId: String,
        redirectUriString: String?,
        accessTokenBaseUrlString: String,
        scopes: List<String> = listOf("openid"),
        claims: Map<String, Map<String, OidcClaim?>> = emptyMap(),
        acrValues: List<String> = emptyList(),
        authCodeBaseUrlString: String = accessTokenBaseUrlString,
        usePkce: Boolean = true
    ) : this(
        clientId,
        redirectUriString?.let { Url(it) },
        Url(accessTokenBaseUrlString),
        scopes,
        claims,
        acrValues,
        Url(authCodeBaseUrlString),
        usePkce
    )


    /**
     * These string views match the string constructor's parameters. redirectUriString is null when
     * no redirect URI is set.
     */
    public val redirectUriString: String?
        get() = redirectUri?.toString()

    public val accessTokenBaseUrlString: String
        get() = accessTokenBaseUrl.toString()

    public val authCodeBaseUrlString: String
        get() = authCodeBaseUrl.toString()
}
