package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.http.util.mergeFragmentIntoParameters
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import kotlinx.serialization.encodeToString

/**
 * Construct the URL that represents an OAuth Auth Code Flow request, optionally including the PKCE
 * challenge at the same time.
 */
fun AuthCodeRequest(
    config: OAuthConfig,
    block: URLBuilder.() -> Unit = {}
): AuthCodeRequest {
    // A fresh verifier for each request, or null when the config disables PKCE, so no challenge
    // parameters are sent.
    val verifier = config.getPkceVerifierOrNull()
    val challenge = verifier?.toChallengeSha256()

    // Random state and nonce which bind the response to this request.
    val state = secureRandom.nextBytes(16).encodeBase64(urlsafe)
    val nonce = secureRandom.nextBytes(16).encodeBase64(urlsafe)
    val urlBuilder =
        URLBuilder(config.authCodeBaseUrl).apply {
            parameters.apply {
                append("client_id", config.clientId)
                // Scopes are space-separated, e.g. [openid, profile] becomes "openid profile".
                append("scope", config.scopes.joinToString(separator = " "))
                if (config.claims.isNotEmpty()) {
                    // Claims are sent as one JSON object, and only when there are any.
                    append("claims", defaultJson.encodeToString(config.claims))
                }
                if (config.acrValues.isNotEmpty()) {
                    append("acr_values", config.acrValues.joinToString(separator = " "))
                }
                append("response_type", "code")
                // Asks for the code and state in the query of the redirect.
                append("response_mode", "query")
                config.redirectUri?.let { this.append("redirect_uri", it.toString()) }
                append("state", state)
                append("nonce", nonce)
                if (challenge != null) {
                    append("code_challenge", challenge.challenge)
                    append("code_challenge_method", challenge.method)
                }
            }
            // Runs after the defaults, so the caller can add to or replace them.
            block()
        }

    // The state, nonce and verifier must be kept to verify the redirect and redeem the code.
    return AuthCodeRequest(url = urlBuilder.build(), state = state, nonce = nonce, verifier = verifier)
}

/**
 * Verify the response to an OAuth Auth Code request, and return
 * the auth code. Throws if OAuth errors are present, the state doesn't match
 * or no auth code is found.
 */
fun verifyAuthCodeRedirect(
    redirectUri: Url?,
    request: AuthCodeRequest
): AuthCodeResponse {
    // Fragment parameters are merged in so that a response sent in the fragment is checked too.
    val paramsMap = redirectUri?.mergeFragmentIntoParameters()
    val url = paramsMap.checkOAuthErrors("verifyAuthCodeRedirect ${request.url}")
    // A state mismatch means the redirect is not for this request, so the code is rejected unread.
    if (url.parameters["state"] != request.state) {
        throw OAuthStateVerificationException()
    }
    url.checkOAuthErrors("verifyAuthCodeRedirect ${request.url}")
    val code = url.parameters["code"]
    checkNotNull(code) { "No auth code found in response" }

    return AuthCodeResponse(authCode = code, request = request)
}

/**
 * Helper to get a PKCE verifier only if the config indicates that it should be used.
 */
fun OAuthConfig.getPkceVerifierOrNull(): PkceVerifier? =
    if (usePkce) {
        PkceVerifier()
    } else {
        null
    }
