/*
 * Ktor auth provider that adds session tokens to every request and refreshes them. The matcher
 * resolves each URL to a delegate; with no delegate, nothing is added or refreshed.
 */
package com.ibm.health.common.oidc

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.auth.HttpAuthHeader

class SessionDelegateBearerAuthProvider(
    val provider: SessionDelegateMatcher
) : AuthProvider {

    @Deprecated("Please use sendWithoutRequest function instead")
    override val sendWithoutRequest = true

    override fun isApplicable(auth: HttpAuthHeader) = true

    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = true

    /**
     * Uses the cached token, or else refreshes it; if both are null, no header is added.
     */
    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        provider.getSessionDelegate(request.url.build())?.run {
            (sessionToken ?: refreshSession())?.let { token ->
                request.addAuthorizationHeaders(token)
            }
        }
    }

    /**
     * Reports true whenever a delegate matches, even if refreshSession returns null.
     */
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        return provider.getSessionDelegate(response.request.url)?.let {
            it.refreshSession()
        } != null
    }
}
