/*
 * Holds exportable key material as one sealed type with AES, RSA, ED and EC variants, whose byte
 * arrays go through Base64UrlsafeByteArraySerializer. In JSON, the "type" field carries each
 * variant's SerialName and picks the subclass when decoding.
 */
package com.ibm.health.common.crypto.keystore

import com.ibm.health.common.serialization.Base64UrlsafeByteArraySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding as ExtractableKey reads "type" to choose the variant, so a value other than AES, RSA,
 * ED or EC fails.
 */
@Serializable
@JsonClassDiscriminator("type")
internal sealed interface ExtractableKey {
    /**
     * Symmetric variant with a single key array and no public half.
     */
    @Serializable
    @SerialName("AES")
    class Aes(
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val key: ByteArray
    ) : ExtractableKey

    /**
     * Asymmetric variants hold separate private and public arrays.
     */
    @Serializable
    @SerialName("RSA")
    class Rsa(
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val privateKey: ByteArray,
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val publicKey: ByteArray,
    ) : ExtractableKey

    @Serializable
    @SerialName("ED")
    class Ed(
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val privateKey: ByteArray,
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val publicKey: ByteArray,
    ) : ExtractableKey

    @Serializable
    @SerialName("EC")
    class Ec(
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val privateKey: ByteArray,
        @Serializable(with = Base64UrlsafeByteArraySerializer::class)
        val publicKey: ByteArray
    ) : ExtractableKey
}
