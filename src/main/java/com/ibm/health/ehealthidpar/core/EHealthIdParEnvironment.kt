/*
 * Builds HTTPS broker, token and PAR endpoint URLs from the configured broker host, and assembles
 * the OAuth client configuration that uses them.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.ehealthidpar.EHealthIdParConfig
import com.ibm.health.ehealthidpar.core.http.model.EhidScope

import io.ktor.http.Url

data class EHealthIdParEnvironment(val config: EHealthIdParConfig) {

    val authCodeUrl get() = "https://${config.brokerHost}/broker"
    val accessTokenUrl get() = "https://${config.brokerHost}/token"
    val parUrl get() = "https://${config.brokerHost}/par"

    /**
     * Recomputed on each read. The authorization-code base URL is the PAR endpoint, not the broker
     * URL, and the scopes are the OpenId and OfflineAccess values.
     */
    val authConfig
        get() = OAuthConfig(
            clientId = config.clientId,
            redirectUri = Url(config.redirectUri),
            accessTokenBaseUrl = Url(accessTokenUrl),
            scopes = listOf(EhidScope.OpenId, EhidScope.OfflineAccess).map { it.value },
            claims = config.claims,
            authCodeBaseUrl = Url(parUrl)
        )
}
