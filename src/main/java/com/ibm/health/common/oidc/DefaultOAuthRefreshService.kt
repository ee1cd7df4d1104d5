/*
 * Renews an OAuth session by posting a refresh_token grant as form data to tokenUrl. The JSON
 * reply is decoded into an AccessTokenResponse.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.http.serialization.json.installJson

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.url
import io.ktor.http.Parameters

class DefaultOAuthRefreshService(
  client: HttpClient,
  val tokenUrl: String,
  val clientId: String
) : OAuthRefreshService {

  /**
   * The service uses its own JSON-enabled client derived from the one passed in.
   */
  private val client: HttpClient = client.config {
    installJson()
  }

  override suspend fun refreshToken(token: SessionToken): AccessTokenResponse? {
    return client.post {
      url(tokenUrl)
      setBody(
        FormDataContent(
          Parameters.build {
            append("grant_type", "refresh_token")
            append("client_id", clientId)
            // A token without a refresh token makes refreshToken return null at once, before any
            // request is sent.
            append("refresh_token", token.refreshToken ?: return null)
          }
        )
      )
      headers {
        // Each request gets a new random tracking id.
        append("Request-Tracker", UUID.Random().toString())
      }
    }.body<AccessTokenResponse?>()
  }
}
