/*
 * Wraps an RSA private key held as PKCS#8 bytes, built from bytes, from a platform key with its
 * spec, or from the eight PKCS#1 components. It parses the encoding lazily, only when the spec,
 * modulus or public exponent is needed.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Encoder

/**
 * An RSA private key, held as its PKCS#8 DER encoding.
 */
class RsaPrivateKey private constructor(
    override val platformKey: PlatformPrivateKey?,
    keySpec: RsaKeySpec?,
    key: ByteArray?,
) : BaseKey(key), PrivateKey {
    constructor(key: ByteArray) : this(null, null, key)

    constructor(platformKey: PlatformPrivateKey, spec: RsaKeySpec) : this(platformKey, spec, null)

    /** From the unsigned big-endian PKCS#1 components. */
    constructor(
        modulus: ByteArray,
        publicExponent: ByteArray,
        privateExponent: ByteArray,
        firstPrimeFactor: ByteArray,
        secondPrimeFactor: ByteArray,
        firstFactorCrtExponent: ByteArray,
        secondFactorCrtExponent: ByteArray,
        firstCrtCoefficient: ByteArray,
    ) : this(
        null,
        null,
        encodePkcs8(
            rsaAlgorithm,
            Asn1Encoder().apply {
                // The PKCS#1 RSAPrivateKey holds version 0, then the components in the order the
                // structure defines, each made a positive DER INTEGER.
                writeSequence {
                    writeInt(0)
                    listOf(
                        modulus, publicExponent, privateExponent, firstPrimeFactor, secondPrimeFactor,
                        firstFactorCrtExponent, secondFactorCrtExponent, firstCrtCoefficient,
                    ).forEach { writeInt(it.toDerInteger()) }
                }
            }.result,
        ),
    )

    /**
     * Parsing throws UnsupportedKeySpec when the bytes hold another key type.
     */
    private val asn1: RsaAsn1PrivateKey? by lazy {
        toByteArray().parseDerEncodedPrivateKey() as? RsaAsn1PrivateKey
            ?: throw UnsupportedKeySpec("Encoded ByteArray does not contain an RSA private key.")
    }

    /**
     * With no spec given, the bit length is read from the parsed modulus.
     */
    override val spec: RsaKeySpec = keySpec ?: asn1!!.spec

    /**
     * Returns a copy so callers can't alter the parsed array.
     */
    val modulus: ByteArray get() = asn1!!.modulus.copyOf()

    val publicExponent: ByteArray get() = asn1!!.publicExponent.copyOf()

    override val publicKey: RsaPublicKey = convertToPublicKey() as RsaPublicKey
}
