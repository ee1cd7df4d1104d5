/*
 * Forwards refreshToken to a service built by config. config must run first, or the lateinit field
 * throws. Calling config again replaces the service.
 */
package com.ibm.health.common.oidc

import io.ktor.client.HttpClient

class DynamicOAuthRefreshService(private val client: HttpClient) : OAuthRefreshService {

  private lateinit var refreshService: OAuthRefreshService

  fun config(tokenUrl: String, clientId: String) {
    refreshService = OAuthRefreshService(client, tokenUrl, clientId)
  }

  override suspend fun refreshToken(token: SessionToken): AccessTokenResponse? {
    return refreshService.refreshToken(token)
  }
}
