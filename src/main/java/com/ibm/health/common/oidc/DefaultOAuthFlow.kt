/*
 * Joins an auth-code flow and an access-token flow by delegation, so one object exposes both.
 */
package com.ibm.health.common.oidc

import io.ktor.client.HttpClient

internal open class DefaultOAuthFlow(
  authCodeFlow: AuthCodeFlow,
  accessTokenFlow: AccessTokenFlow,
) : OAuthFlow,
  AuthCodeFlow by authCodeFlow,
  AccessTokenFlow by accessTokenFlow {

  constructor(client: HttpClient, requester: AuthCodeRequester) : this(
    DefaultAuthCodeFlow(requester),
    DefaultAccessTokenFlow(client)
  )

  /**
   * Two steps, in order: get an auth code, then trade it for tokens.
   */
  override suspend fun getAccessToken(config: OAuthConfig): AccessTokenResponse =
    getAuthCode(config)
      .let { authCodeGrant(config, it) }
}
