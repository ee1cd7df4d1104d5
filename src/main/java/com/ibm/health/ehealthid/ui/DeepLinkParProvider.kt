/*
 * Turns a deep link string into the request URI, client ID and optional SSO instance ID. The
 * link's host must equal either the host of the configured IdP base URL or the configured broker
 * host. If it does not, or if either required query parameter is absent, InvalidDeeplinkException
 * is thrown.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.EHealthIdConfig
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.UriParArgs
import com.ibm.health.ehealthid.eHealthIdDeps

import io.ktor.http.Url

class DeepLinkParProvider(
    private val deeplink: String,
    private val eHealthIdConfig: EHealthIdConfig = eHealthIdDeps.config,
) : ParProvider {

    private companion object {
        const val requestUriKey = "request_uri"
        const val clientIdKey = "client_id"
    }

    override suspend fun getUriParArgs(): UriParArgs {
        val url = Url(deeplink)
        if (
            url.host != Url(eHealthIdConfig.idpBaseUrl).host &&
            url.host != eHealthIdConfig.brokerHost
        ) {
            throw InvalidDeeplinkException("host is unknown, got ${url.host}")
        }
        val requestUri = url.parameters[requestUriKey]
            ?: throw InvalidDeeplinkException("$requestUriKey missing")
        val clientId = url.parameters[clientIdKey] ?: throw InvalidDeeplinkException("$clientIdKey missing")
        // This parameter is optional, so a link without it yields a null instanceId rather than an
        // exception.
        val instanceId = url.parameters["sso_instance_id"]
        return UriParArgs(requestUri, clientId, instanceId)
    }
}
