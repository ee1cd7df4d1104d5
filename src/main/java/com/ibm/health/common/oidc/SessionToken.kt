package com.ibm.health.common.oidc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tokens of a session; expiry times are epoch milliseconds.
 */
@Serializable
public data class SessionToken(
    val accessToken: String,
    val refreshToken: String? = null,
    val expiresAt: Long? = null,
    val refreshExpiresAt: Long? = null,
    val accessTokenResponse: AccessTokenResponse? = null,
)

/**
 * A token endpoint response (RFC 6749 5.1, OpenID Connect Core 3.1.3.3).
 */
@Serializable
public data class AccessTokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String? = null,
    @SerialName("expires_in") val expiresIn: Long? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("refresh_expires_in") val refreshExpiresIn: Long? = null,
    @SerialName("id_token") val idToken: String? = null,
    @SerialName("scope") val scope: String? = null,
    @SerialName("issued_token_type") val issuedTokenType: String? = null,
)

/**
 * The session of this response; a refresh response without a refresh token keeps the one of
 * [oldToken].
 */
public fun AccessTokenResponse.toSessionToken(oldToken: SessionToken?): SessionToken {
    val now = System.currentTimeMillis()
    return SessionToken(
        accessToken = accessToken,
        refreshToken = refreshToken ?: oldToken?.refreshToken,
        expiresAt = expiresIn?.let { now + it * 1000 },
        refreshExpiresAt = if (refreshToken == null) {
            oldToken?.refreshExpiresAt
        } else {
            refreshExpiresIn?.let { now + it * 1000 }
        },
        accessTokenResponse = this,
    )
}

/**
 * The token of the party acting on behalf of the subject in a token exchange (RFC 8693).
 */
public data class ActorToken(val token: String, val tokenType: String)
