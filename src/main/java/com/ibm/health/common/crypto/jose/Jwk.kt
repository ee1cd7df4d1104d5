/*
 * Models a JSON Web Key as a serializable data class and turns it into this library's public or
 * private key types. Fields left null are omitted from the JSON. The companion invoke decodes a
 * JSON string through defaultJson. The constructor's init block then checks the first x5c
 * certificate against the key built from the fields, so each Jwk that exists has passed that
 * check. toPublicKey and toPrivateKey use kty to choose which fields to read, and throw when a
 * needed field is missing; symmetric keys yield neither kind.
 */
package com.ibm.health.common.crypto.jose

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509CertificateSingleLineSerializer
import com.ibm.health.common.crypto.constantTimeEquals
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.EcPublicKeyCoordinates
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey
import com.ibm.health.common.crypto.key.UnsupportedKeySpec
import com.ibm.health.common.serialization.Base64UrlsafeByteArraySerializer
import com.ibm.health.common.serialization.json.defaultJson
import java.security.KeyException
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonNames

/**
 * The JSON web key in accordance with RFC 7517, JWK
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Jwk(
    @SerialName("kty")
    val keyType: KeyType,

    @SerialName("kid")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val keyId: String? = null,

    @SerialName("use")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val use: Use? = null,

    @SerialName("x5c")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val x5c: List<@Serializable(with = X509CertificateSingleLineSerializer::class) X509Certificate>? = null,

    @SerialName("crv")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val curve: Curve? = null,

    // Elliptic Curve (EC)
    @SerialName("x")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val x: ByteArray? = null,

    // Elliptic Curve (EC)
    @SerialName("y")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val y: ByteArray? = null,

    // RSA
    @SerialName("n")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val modulus: ByteArray? = null,

    // RSA
    @SerialName("e")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val publicExponent: ByteArray? = null,

    // RSA
    @SerialName("p")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val firstPrimeFactor: ByteArray? = null,

    // RSA
    @SerialName("q")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val secondPrimeFactor: ByteArray? = null,

    // RSA
    @SerialName("dp")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val firstFactorCrtExponent: ByteArray? = null,

    // RSA
    @SerialName("dq")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val secondFactorCrtExponent: ByteArray? = null,

    // RSA
    @SerialName("qi")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val firstCrtCoefficient: ByteArray? = null,

    // RSA optional values
    @SerialName("oth")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val otherPrimeInfo: List<JwkOtherPrimeInfo>? = null,

    // Elliptic Curve (EC) and RSA Private key
    @SerialName("d")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val d: ByteArray? = null,

    // octet sequence
    @SerialName("k")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = Base64UrlsafeByteArraySerializer::class)
    val secretKey: ByteArray? = null,
) {
    /**
     * JWK key types
     */
    @Serializable
    enum class KeyType {
        /**
         * Serial names are the exact strings matched in kty; an EC key reads crv, x and y, plus d
         * for its private form.
         */
        @SerialName("EC")
        Ec,

        /**
         * An RSA key reads n and e for its public form, and d, p, q, dp, dq and qi for its private
         * form.
         */
        @SerialName("RSA")
        Rsa,

        /**
         * The kty value is matched against these names exactly, so only "Oct" and the standard
         * "oct" decode to OctetSequence; it is written as "Oct".
         */
        @SerialName("Oct")
        @JsonNames("oct")
        OctetSequence,
    }

    /**
     * Key intent
     */
    @Serializable
    enum class Use {
        /**
         * The use field is nullable and omitted when null, so a key with no stated intent holds
         * neither value.
         */
        @SerialName("sig")
        Signature,

        @SerialName("enc")
        Encryption,
    }

    /**
     * Possible elliptic curves (EC) identifiers
     */
    @Serializable
    enum class Curve(val spec: EcKeySpec) {
        /**
         * Each curve carries the EcKeySpec that both conversion methods pass on, so supporting a
         * new crv value means adding an entry with its spec here.
         */
        @SerialName("P-256")
        NistP256secp256r1(EcKeySpec.NistP256secp256r1),

        @SerialName("P-384")
        NistP384secp384r1(EcKeySpec.NistP384secp384r1),

        @SerialName("P-521")
        NistP521secp521r1(EcKeySpec.NistP521secp521r1),

        @SerialName("BP-256")
        BrainpoolP256r1(EcKeySpec.BrainpoolP256r1),

        @SerialName("BP-384")
        BrainpoolP384r1(EcKeySpec.BrainpoolP384r1),

        @SerialName("BP-512")
        BrainpoolP512r1(EcKeySpec.BrainpoolP512r1),
    }

    // Runs on every construction, including decoding through invoke and calls to copy, so a Jwk
    // cannot exist whose first x5c certificate holds a different public key than its own fields.
    init {
        // Only the first certificate is compared, using constantTimeEquals on the byte forms of
        // both keys; a null or empty x5c skips the check. The check calls toPublicKey, so an x5c
        // on an Oct key, or on an EC or RSA key missing fields, throws from toPublicKey here.
        x5c?.firstOrNull()?.let { firstCert ->
            if (!firstCert.publicKey.toByteArray().constantTimeEquals(this.toPublicKey().toByteArray())) {
                // Thrown from the constructor, so decoding such JSON fails rather than returning a
                // Jwk.
                throw KeyException("The first key in the x5c chain is not equal to this key")
            }
        }
    }

    /**
     * Return the public key that [this] represents
     */
    fun toPublicKey(): PublicKey {
        // Only kty selects the branch; fields belonging to other key types, such as n on an EC
        // key, are ignored.
        return when (keyType) {
            // Needs crv, x and y: crv supplies the curve spec, and x and y are the raw coordinate
            // bytes. A missing y throws UnsupportedKeySpec, and the other missing fields throw
            // KeyException.
            KeyType.Ec -> {
                EcPublicKey(
                    curve?.spec ?: throw KeyException("crv not defined in JWK with kty EC"),
                    EcPublicKeyCoordinates(
                        x = x ?: throw KeyException("x not defined in JWK with kty EC"),
                        y = y ?: throw UnsupportedKeySpec("y not defined in JWK with kty EC")
                    )
                )
            }

            // Only n and e are read, so a JWK holding a full RSA private key also yields its
            // public key here.
            KeyType.Rsa -> {
                RsaPublicKey(
                    modulus = modulus ?: throw KeyException("n not defined in JWK with kty RSA"),
                    publicExponent = publicExponent ?: throw KeyException("e not defined in JWK with kty RSA")
                )
            }

            // A symmetric key has no public half, so this branch always throws.
            KeyType.OctetSequence -> throw KeyException("JWK symmetric keys is not a public key")
        }
    }

    /**
     * Return the private key that [this] represents
     */
    fun toPrivateKey(): PrivateKey {
        // Required fields are checked in argument order, so when several are absent the first one
        // listed is reported.
        return when (keyType) {
            // The EC private key needs only crv and d; x and y are not read here and are not
            // checked against d.
            KeyType.Ec -> {
                EcPrivateKey(
                    curve?.spec ?: throw KeyException("crv not defined in JWK with kty EC"),
                    d ?: throw KeyException("d not defined in JWK with kty EC")
                )
            }

            // All eight values, including the CRT parameters, are required, and oth is never read.
            // For example, a JWK lacking both d and p reports d.
            KeyType.Rsa -> {
                RsaPrivateKey(
                    modulus = modulus ?: throw KeyException("n not defined in JWK with kty RSA"),
                    publicExponent = publicExponent ?: throw KeyException("e not defined in JWK with kty RSA"),
                    privateExponent = d ?: throw KeyException("d not defined in JWK with kty RSA"),
                    firstPrimeFactor = firstPrimeFactor ?: throw KeyException("p not defined in JWK with kty RSA"),
                    secondPrimeFactor = secondPrimeFactor ?: throw KeyException("q not defined in JWK with kty RSA"),
                    firstFactorCrtExponent = firstFactorCrtExponent ?: throw KeyException("dp not defined in JWK with kty RSA"),
                    secondFactorCrtExponent = secondFactorCrtExponent ?: throw KeyException("dq not defined in JWK with kty RSA"),
                    firstCrtCoefficient = firstCrtCoefficient ?: throw KeyException("qi not defined in JWK with kty RSA")
                )
            }

            // The k value in secretKey is never used as a private key, so this branch always
            // throws.
            KeyType.OctetSequence -> throw KeyException("JWK symmetric keys is not a private key")
        }
    }

    // The invoke operator lets callers write Jwk(json) as if it were a constructor taking a
    // string.
    companion object {
        /**
         * Parses a [Jwk] from a raw JSON string.
         */
        operator fun invoke(raw: String): Jwk {
            // The target type comes from the return type. The init check runs during decoding, so
            // a mismatched x5c makes this call throw.
            return defaultJson.decodeFromString(raw)
        }
    }
}
