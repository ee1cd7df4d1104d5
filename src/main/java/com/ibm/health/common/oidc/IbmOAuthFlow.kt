/*
 * Logs in through Keycloak and an identity provider with the OAuth authorization code flow, then
 * trades the code for an access token. getAccessToken builds a cookie-keeping client for each
 * call, asks Keycloak for the provider redirect, and hands it to the injected redirect handler. It
 * then follows redirects from that URL to the configured redirect URI. Along the way the optional
 * required-action handler sees redirects to that URI, and pages that are not redirects go to a web
 * view and end the flow.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.http.util.getRedirectUrl
import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.http.util.isRedirect
import com.ibm.health.common.http.util.mergeFragmentIntoParameters
import com.ibm.health.common.oidc.requiredaction.RequiredActionHandler
import com.ibm.health.common.oidc.requiredaction.UnknownRequiredActionHandler
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.show
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.http.Url

public class IbmOAuthFlow(
    client: HttpClient,
    private val ibmOAuthConfig: IbmOAuthConfig,
    private val idpRedirectUri: Url,
    private val idpRedirectHandler: AuthCodeRedirectHandler,
    requiredActionHandler: RequiredActionHandler? = null,
    private val navigator: WebViewNavigator? = null,
) {

    private val baseClient = client
    private val accessTokenFlow = DefaultAccessTokenFlow(client)

    /**
     * A null handler stays null, which makes the redirect block below simply follow redirects and
     * never open a web view.
     */
    private val requiredActionHandler = requiredActionHandler?.let { UnknownRequiredActionHandler(it) }

    public suspend fun getAccessToken(): AccessTokenResponse {
        // Clears handler state left by an earlier call before the new login starts.
        requiredActionHandler?.reset()

        // New storage on each call, so no session cookies carry over between logins; the web view
        // below reuses these cookies.
        val cookiesStorage = AcceptAllCookiesStorage()
        val oauthClient = baseClient.configOAuthClient(cookiesStorage = cookiesStorage)
        val authCodeRequest = AuthCodeRequest(config = ibmOAuthConfig)
        val idpRedirectUrl = oauthClient.getRedirectToKeycloak(
            authCodeRequest = authCodeRequest,
            redirectHandler = idpRedirectHandler,
            redirectUri = idpRedirectUri,
        )


        val response = oauthClient.getOAuthRedirectUri(
            url = idpRedirectUrl,
            redirectUri = Url(ibmOAuthConfig.redirectUri),
            block = { redirectResponse ->
                if (requiredActionHandler != null && redirectResponse.isRedirect &&
                    redirectResponse.getRedirectUrl().matchesOAuthRedirect(
                        redirectUri = Url(ibmOAuthConfig.redirectUri),
                        matchOnlyIfHasResult = false,
                    )) {
                    redirectResponse.getRedirectUrl().mergeFragmentIntoParameters()
                        .let { requiredActionHandler.handleRequiredAction(it) }
                } else if (requiredActionHandler == null || redirectResponse.isRedirect) {
                    redirectResponse.getRedirectUrlOrNull()
                } else {
                    // Show the page in a web view; leaving it always counts as back navigation
                    val url = redirectResponse.call.request.url
                    // With no navigator nothing is shown, but the exception below is still thrown.
                    navigator?.webView(
                        url = url,
                        cookies = cookiesStorage.get(url),
                    )?.show()
                    throw BackNavigationException()
                }
            }
        )

        val authCode = verifyAuthCodeRedirect(redirectUri = response, request = authCodeRequest)
        val accessTokenResponse =
            accessTokenFlow.authCodeGrant(config = ibmOAuthConfig.oAuthConfig, authCodeResponse = authCode)
        // Runs only when the code exchange succeeds, because any exception above skips it.
        requiredActionHandler?.onRequiredActionHandlingFinished()
        return accessTokenResponse
    }
}
