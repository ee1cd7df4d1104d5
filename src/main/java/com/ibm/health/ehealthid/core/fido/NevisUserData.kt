/*
 * Serializable record of a user's registration with an identity provider, holding
 * per-authenticator public keys, with a key name derived from user and device.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.crypto.jose.Jwk
import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.crypto.uuid.UUIDSerializer
import io.ktor.http.Url
import io.ktor.http.UrlSerializer
import kotlinx.serialization.Serializable

/**
 * Encoded data lacking authenticatorKeys or fidoPin still decodes, taking their defaults.
 */
@Serializable
data class NevisUserData(
    @Serializable(with = UrlSerializer::class)
    val idpBaseUrl: Url,
    val userId: String,
    val deviceName: String,
    @Serializable(with = UUIDSerializer::class)
    val deviceId: UUID?,
    val authenticatorKeys: Map<AuthenticatorAaId, Jwk> = emptyMap(),
    @Serializable(with = UUIDSerializer::class)
    val appInstallationId: UUID,
    val fidoPin: String? = null,
) {
    /**
     * Has no backing field, so it is not serialized; userId "u1" with deviceName "phone" gives
     * "keyId_u1_phone".
     */
    val keyId: String
        get() = "keyId_${userId}_${deviceName}"
}
