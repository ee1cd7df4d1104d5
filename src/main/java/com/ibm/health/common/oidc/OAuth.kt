package com.ibm.health.common.oidc

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.logging.KtorSimpleLogger
import org.slf4j.Logger

val LOGGER: Logger = KtorSimpleLogger("com.ibm.health.common.oidc.Auth")

/**  Installs [Auth] with a [SessionDelegateBearerAuthProvider] that picks the session delegate
 *  via the given [matchers], falling back to [fallback].
 */
fun HttpClientConfig<*>.installOAuth(
    vararg matchers: SessionDelegateMatcher,
    fallback: SessionDelegate? = null,
    reAuthStatus: Set<HttpStatusCode>? = null
)  {
    // The matchers keep their vararg order in the list passed to the matcher.
    val matcher = DefaultSessionDelegateMatcher(matchers.toList(), fallback)
    install(Auth) {
        providers.add(SessionDelegateBearerAuthProvider(matcher))

        // If given, the status codes that trigger a re-auth replace the default ones.
        reAuthStatus?.let { statuses ->
            reAuthorizeOnResponse { response -> response.status in statuses }
        }
    }
}

/**
 * With no matchers, the given delegate is the fallback used for every request.
 */
fun HttpClientConfig<*>.installOAuth(
    sessionDelegate: SessionDelegate,
    reAuthStatus: Set<HttpStatusCode>? = null
) = installOAuth(*emptyArray(), fallback = sessionDelegate, reAuthStatus = reAuthStatus)

fun HttpRequestBuilder.addAuthorizationHeaders(token: SessionToken) {
    // The assignment replaces any existing Authorization value. For example, an access token "abc"
    // gives "Bearer abc".
    headers[HttpHeaders.Authorization] = "Bearer ${token.accessToken}"
}

/**
 * Shorthand for install(Auth, block).
 */
fun HttpClientConfig<*>.Auth(block: AuthConfig.() -> Unit) {
    install(Auth, block)
}
