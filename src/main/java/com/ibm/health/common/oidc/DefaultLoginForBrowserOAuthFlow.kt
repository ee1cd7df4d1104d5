/*
 * Builds the address a browser opens to start an OAuth login. getBrowserUrl configures an OAuth
 * client from the base client and creates an auth-code request from the portal config. It asks
 * that client for the redirect URL to the identity provider, then rewrites the URL's fragment when
 * the request carries a PKCE verifier.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.http.httpConfig

import io.ktor.client.HttpClient
import io.ktor.http.Url
import io.ktor.http.URLBuilder
import io.ktor.http.formUrlEncode
import io.ktor.http.parametersOf

internal class DefaultLoginForBrowserOAuthFlow(
  private val baseClient: HttpClient,
  private val portalConfig: OAuthConfig,
  private val idpRedirectUri: Url,
  private val idpRedirectHandler: AuthCodeRedirectHandler
) : LoginForBrowserOAuthFlow {

  /**
   * Convenience constructor that takes the HTTP client from the shared httpConfig and parses the
   * redirect URI from a string.
   */
  constructor(
    portalConfig: OAuthConfig,
    idpRedirectUriString: String,
    idpRedirectHandler: AuthCodeRedirectHandler
  ) : this(httpConfig.ktorClient(), portalConfig, Url(idpRedirectUriString), idpRedirectHandler)

  override suspend fun getBrowserUrl(): String {
    val keycloakClient = baseClient.configOAuthClient()
    val authCodeRequest = AuthCodeRequest(portalConfig)
    return keycloakClient.getRedirectToKeycloak(
      authCodeRequest = authCodeRequest,
      redirectHandler = idpRedirectHandler,
      redirectUri = idpRedirectUri
    )
      .let { URLBuilder(it) }
      .also { urlBuilder ->
        // The PKCE verifier, if any, is handed to the browser in the URL fragment.
        with(authCodeRequest.verifier) {
          // With no verifier, the URL comes back exactly as the identity-provider redirect
          // produced it.
          if (this != null) {
            // Replaces any existing fragment with the form-encoded pair "pkce_verifier=…".
            urlBuilder.fragment =
              parametersOf("pkce_verifier", verifier).formUrlEncode()
          }
        }
      }
      .build()
      .toString()
  }
}
