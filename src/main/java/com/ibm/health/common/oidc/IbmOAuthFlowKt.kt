/*
 * Provides helpers that take the provider redirect from Keycloak's authorization response and
 * build authorization requests that carry the customer's provider hint.
 */
@file:JvmName("IbmOAuthFlowKt")

package com.ibm.health.common.oidc

import io.ktor.client.HttpClient
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.util.toMap

/**
 * Extracts the idp redirect from keycloak.
 */
internal suspend fun HttpClient.getRedirectToKeycloak(
    authCodeRequest: AuthCodeRequest,
    redirectHandler: AuthCodeRedirectHandler,
    redirectUri: Url,
): Url {
    val keycloakAuthUri = authCodeRequest.url

    // The false argument is passed through to getOAuthRedirectUri, which stops at the Keycloak
    // redirect toward the provider.
    val keycloakRedirect = getOAuthRedirectUri(keycloakAuthUri, redirectUri, false)
    // Keycloak's redirect must carry redirect_uri; when it is absent, checkNotNull throws
    // IllegalStateException.
    val idpRedirectUri = checkNotNull(keycloakRedirect.parameters["redirect_uri"]) {
        "redirect_uri back to Keycloak missing"
    }

    // All of Keycloak's query parameters go to the handler as lists of values per name.
    val kcParamsOnly = keycloakRedirect.parameters.toMap()
    val idpRedirectUrl = redirectHandler.getAuthCodeRedirect(kcParamsOnly, idpRedirectUri)
    return Url(idpRedirectUrl)
}

public fun AuthCodeRequest(
    config: IbmOAuthConfig,
    block: URLBuilder.() -> Unit = {},
): AuthCodeRequest {
    return AuthCodeRequest(config.oAuthConfig) {
        // The hint is appended before the caller's block runs, so the block can add more
        // parameters after it.
        parameters.append("kc_idp_hint", config.customerTag)
        block()
    }
}
