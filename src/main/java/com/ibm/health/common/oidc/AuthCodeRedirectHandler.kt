package com.ibm.health.common.oidc

/**
 * Backend handler for an initial auth code redirect request, given its request parameters
 * and the redirect URI.
 */
interface AuthCodeRedirectHandler {
    /**
     * Lets Java callers catch any failure as a checked exception.
     */
    @Throws(Throwable::class)
    suspend fun getAuthCodeRedirect(requestParameters: Map<String, List<String>>, redirectUri: String): String
}
