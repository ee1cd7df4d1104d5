package com.ibm.health.common.oidc

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments

/**
 * Configuration for apps using Keycloak.
 *
 * @param environment see [IbmEnvironment].
 * @param clientId Name of the client to use.
 * @param redirectUri the redirect URI used for the Authorization Code Grant flow. must be a valid URI matching the [environment] base-domain
 * @param customerTag the customer tag value
 * @param scopes list of scopes to include in the auth token.
 */
public data class IbmOAuthConfig(
    public val environment: IbmEnvironment,
    public val clientId: String,
    public val redirectUri: String,
    public val customerTag: String,
    public val scopes: List<String>,
) {

    /** Uses only the "openid" scope. */
    public constructor(
        environment: IbmEnvironment,
        clientId: String,
        redirectUri: String,
        customerTag: String,
    ) : this(environment, clientId, redirectUri, customerTag, listOf("openid"))

    public val keycloakBaseUrl: Url = Url(environment.identityProviderUrl)

    public val oAuthConfig: OAuthConfig = run {
        val redirectUrl = Url(redirectUri)
        val tokenUrl = URLBuilder(keycloakBaseUrl).apply {
            appendPathSegments("protocol/openid-connect/token")
        }.build()
        val authUrl = URLBuilder(keycloakBaseUrl).apply {
            appendPathSegments("protocol/openid-connect/auth")
        }.build()

        // PKCE is always enabled for every environment and client.
        OAuthConfig(
            clientId,
            redirectUrl,
            tokenUrl,
            scopes,
            authCodeBaseUrl = authUrl,
            usePkce = true,
        )
    }
}
