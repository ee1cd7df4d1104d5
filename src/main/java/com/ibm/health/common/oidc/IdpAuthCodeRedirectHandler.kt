package com.ibm.health.common.oidc

import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.http.util.matchesPrefix
import io.ktor.client.HttpClient
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.parametersOf

/**
 * An [AuthCodeRedirectHandler] that redirects to an identity provider (IdP) to request
 * an auth code.
 */
public class IdpAuthCodeRedirectHandler(
    client: HttpClient,
    private val idpBaseUrl: () -> String
) : AuthCodeRedirectHandler {

  private val baseClient: HttpClient = client

  /**
   * Constructor that allows specification of a [sessionDelegate] and uses a default http
   * client configured for OAuth.
   */
  public constructor(
      sessionDelegate: SessionDelegate,
      idpBaseUrl: () -> String
  ) : this(
      client = httpConfig.ktorClient {
        installOAuth(
            sessionDelegate.match {
              // idpBaseUrl() is re-read on each request, so the OAuth session delegate follows
              // base URL changes and applies only to URLs starting with the IdP base.
              it.matchesPrefix(idpBaseUrl())
            }
        )
      },
      idpBaseUrl = idpBaseUrl
  )

  override suspend fun getAuthCodeRedirect(
      requestParameters: Map<String, List<String>>,
      redirectUri: String
  ): String {
    val configuredClient = baseClient.configOAuthClient()

    return configuredClient.getOAuthRedirectUri(
        URLBuilder(Url(idpBaseUrl())).apply {
          // Appends to any query parameters already in the base URL rather than replacing them.
          parameters.appendAll(parametersOf(requestParameters))
        }.build(),
        Url(redirectUri)
    ).toString()
  }
}
