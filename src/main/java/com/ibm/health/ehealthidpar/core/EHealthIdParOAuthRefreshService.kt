/*
 * Refreshes a session token by handing it to an OAuthRefreshService built from the environment's
 * token URL and client id.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.AccessTokenResponse
import com.ibm.health.common.oidc.OAuthRefreshService
import com.ibm.health.common.oidc.SessionToken

import io.ktor.client.HttpClient

class EHealthIdParOAuthRefreshService(
    private val client: HttpClient,
    private val environment: EHealthIdParEnvironment
) : OAuthRefreshService {

    /**
     * Each call builds authConfig twice and creates a new service, then returns that service's
     * result, which may be null.
     */
    override suspend fun refreshToken(token: SessionToken): AccessTokenResponse? {
        return OAuthRefreshService(
            client,
            environment.authConfig.accessTokenBaseUrl.toString(),
            environment.authConfig.clientId
        ).refreshToken(token)
    }

}
