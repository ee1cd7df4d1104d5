package com.ibm.health.common.oidc

/**
 * A null result from reAuth means no token was obtained.
 */
interface ReAuthHandler {
    /**
     * User authentication required
     */
    suspend fun reAuth(): SessionToken?
}
