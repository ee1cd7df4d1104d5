/*
 * Declares the suspending contract for exchanging a session token for a new access-token response,
 * which may be null.
 */
package com.ibm.health.common.oidc

interface OAuthRefreshService {
    suspend fun refreshToken(token: SessionToken): AccessTokenResponse?
}
