package com.ibm.health.common.crypto.jose

import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.SecretKeySpec
import com.ibm.health.common.serialization.Base64UrlsafeByteArraySerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Optional header fields are only written when they are set.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class JweHeader(
    @SerialName("alg") val algorithm: Algorithm,
    @SerialName("enc") val encryptionMethod: EncryptionMethod,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    @SerialName("iv") val iv: ByteArray? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    @SerialName("tag") val tag: ByteArray? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("epk") val ephemeralPublicKey: Jwk? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("cty") val contentType: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    @SerialName("apu") val agreementPartyUInfo: ByteArray? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    @SerialName("apv") val agreementPartyVInfo: ByteArray? = null
) {

    /**
     * Decoding a header whose "alg" is none of these values fails with a SerializationException.
     */
    @Serializable
    internal enum class Algorithm {
        /**
         * The shared key itself is the CEK, so its length has to match the key spec of the chosen
         * encryption method.
         */
        @SerialName("dir") Direct, // Direct use of a shared symmetric key as the CEK
        @SerialName("RSA-OAEP") RsaOaep, // RSAES using Optimal Asymmetric Encryption Padding (OAEP)
        @SerialName("ECDH-ES") EcdhEs, // Elliptic Curve Diffie-Hellman Ephemeral Static key agreement using Concat KDF
    }

    /**
     * The serial names are the registered JOSE identifiers, and renaming one breaks exchange with
     * other implementations. The "enc" value also fixes the content key size through keySpec, so
     * A256GCM needs a 32-byte key.
     */
    @Serializable
    internal enum class EncryptionMethod(val keySpec: SecretKeySpec) {
        @SerialName("A128GCM") Aes128Gcm(AesKeySpec.Aes128), // AES in Galois/Counter Mode (GCM) with a 128 bit key
        @SerialName("A192GCM") Aes192Gcm(AesKeySpec.Aes192), // AES in Galois/Counter Mode (GCM) with a 192 bit key
        @SerialName("A256GCM") Aes256Gcm(AesKeySpec.Aes256), // AES in Galois/Counter Mode (GCM) with a 256 bit key
    }
}
