package com.ibm.health.common.oidc

/**
 * Asynchronously obtains an auth code together with the request it was obtained for.
 */
interface AuthCodeFetcher {
    /**
     * The request in the returned response may be null; callers must handle that.
     */
    suspend fun getAuthCode(): AuthCodeResponse
}
