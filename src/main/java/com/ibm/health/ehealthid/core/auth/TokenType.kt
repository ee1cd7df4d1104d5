/*
 * Lists the two token kinds, serialized as "access_token" and "refresh_token".
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TokenType {
    @SerialName("access_token")
    AccessToken,

    @SerialName("refresh_token")
    RefreshToken,
}
