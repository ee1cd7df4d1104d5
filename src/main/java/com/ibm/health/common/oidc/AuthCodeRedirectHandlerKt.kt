@file:JvmName("AuthCodeRedirectHandlerKt")

package com.ibm.health.common.oidc

import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.takeIfNotBlank
import kotlinx.serialization.decodeFromString

/**
 * Maps the OAuth auth code request parameters to a request config object and the optional
 * PKCE challenge. PKCE counts as used only when both a challenge and its method are present.
 */
fun mapToOAuthCodeConfig(requestParameters: Map<String, List<String>>): RequestParametersOAuthCodeConfig {
    // Only the first value of each parameter is read; a blank challenge or method means no PKCE.
    val challenge =
        requestParameters["code_challenge"]?.firstOrNull()?.takeIfNotBlank()
            ?.let { c ->
                requestParameters["code_challenge_method"]?.firstOrNull()?.takeIfNotBlank()?.let { m ->
                    PkceChallenge(c, m)
                }
            }
    // A missing client_id becomes an empty string. Scope and acr_values split on single spaces,
    // e.g. "openid profile" gives [openid, profile]. Blank values give empty lists, and claims
    // must be valid JSON or decoding throws.
    val config =
        OAuthCodeConfig(
            clientId = requestParameters["client_id"]?.firstOrNull().orEmpty(),
            redirectUri = requestParameters["redirect_uri"]?.firstOrNull(),
            scopes = requestParameters["scope"]?.firstOrNull()?.takeIfNotBlank()?.split(" ")
                ?: emptyList(),
            claims = requestParameters["claims"]?.firstOrNull()?.takeIfNotBlank()
                ?.let { defaultJson.decodeFromString<Map<String, Map<String, OidcClaim?>>?>(it) }
                ?: emptyMap(),
            acrValues = requestParameters["acr_values"]?.firstOrNull()?.takeIfNotBlank()?.split(" ")
                ?: emptyList(),
            usePkce = challenge != null,
        )
    return RequestParametersOAuthCodeConfig(
        authCodeConfig = config,
        pkceChallenge = challenge,
    )
}
