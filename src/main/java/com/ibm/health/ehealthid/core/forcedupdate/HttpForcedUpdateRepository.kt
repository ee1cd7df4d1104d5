package com.ibm.health.ehealthid.core.forcedupdate

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/**
 * [ForcedUpdateRepository] implementation that performs HTTP requests.
 *
 * @param noSessionClient Base client for the requests; it is extended with JSON support.
 */
class HttpForcedUpdateRepository(
    noSessionClient: HttpClient,
    private val environment: EHealthIdEnvironment
) : ForcedUpdateRepository {
  /**
   * config returns a separate client with JSON support, which setBody and body below need; the
   * passed client stays unchanged.
   */
  private val client = noSessionClient.config { installJson() }

  override suspend fun checkVersionAllowed(
      appId: String,
      appVersion: String?,
      authenticatorVersion: String,
      osVersion: String,
      osName: String
  ) {
    // Only ClientRequestException is caught; any other failure reaches the caller.
    val httpResponse =
        try {
          client.request {
            method = HttpMethod.Post
            url("${environment.forcedUpdateUrl}/$appId/check")
            setBody(ForcedUpdateBody(authenticatorVersion, appVersion, osVersion, osName))
          }
        } catch (e: ClientRequestException) {
          // A failing request does not block the SDK.
          return
        }
    // Decoding sits outside the try, so a malformed body also throws to the caller.
    val response = httpResponse.body<ForcedUpdateResponse>()

    // A reject reason wins over isAllowed: it throws even when isAllowed is true.
    when (response.rejectReason) {
      RejectReason.OSVersionCheckFailed ->
          throw OSVersionNotAllowedException(appId, osVersion, osName)
      RejectReason.SDKVersionCheckFailed ->
          throw SDKVersionNotAllowedException(appId, authenticatorVersion)
      RejectReason.AppVersionCheckFailed -> throw AppVersionNotAllowedException(appId, appVersion)
      // No reason given, so fall through to the isAllowed check.
      null -> Unit
    }

    /* Fallback for a response that is not allowed but gives no specific reject reason. */
    if (!response.isAllowed)
        throw AppVersionOrSDKVersionNotAllowedException(appId, appVersion, authenticatorVersion)
  }
}
