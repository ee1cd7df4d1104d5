/*
 * Holds one extra RSA prime's factor, CRT exponent and CRT coefficient as JSON fields "r", "d" and
 * "t", with the bytes base64url-encoded.
 */
package com.ibm.health.common.crypto.jose

import com.ibm.health.common.serialization.Base64UrlsafeByteArraySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of "r", "d" or "t" may be absent when decoding and that
 * field stays null.
 */
@Serializable
class JwkOtherPrimeInfo(
    @SerialName("r")
    @Serializable(Base64UrlsafeByteArraySerializer::class)
    val primeFactor: ByteArray? = null,

    @SerialName("d")
    @Serializable(Base64UrlsafeByteArraySerializer::class)
    val factorCrtExponent: ByteArray? = null,

    @SerialName("t")
    @Serializable(Base64UrlsafeByteArraySerializer::class)
    val factorCrtCoefficient: ByteArray? = null
)
