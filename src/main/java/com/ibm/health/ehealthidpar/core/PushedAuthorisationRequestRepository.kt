/*
 * Extends AuthCodeRedirectHandler with suspending calls that turn an AuthCodeRequest into
 * PushedAuthorisationData, an OAuthCodeConfig into an AuthCodeResponse, and either a config or a
 * redirect URI plus that data into a SessionToken.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.crypto.jose.JwtDecryptor
import com.ibm.health.common.oidc.AuthCodeRedirectHandler
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.AuthCodeResponse
import com.ibm.health.common.oidc.OAuthCodeConfig
import com.ibm.health.common.oidc.SessionToken

interface PushedAuthorisationRequestRepository : AuthCodeRedirectHandler {
  suspend fun getParData(request: AuthCodeRequest): PushedAuthorisationData

  suspend fun getAuthCode(config: OAuthCodeConfig): AuthCodeResponse

  /**
   * verifyIdToken defaults to true, so callers must pass false to opt out.
   */
  suspend fun getSessionToken(config: OAuthCodeConfig, verifyIdToken: Boolean = true): SessionToken
  suspend fun getSessionToken(
    redirectUri: String,
    parData: PushedAuthorisationData,
    idTokenDecryptor: JwtDecryptor? = null
  ): SessionToken
}
