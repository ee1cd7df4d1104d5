package com.ibm.health.common.crypto.key

/**
 * An RSA public key, held as its X.509 SubjectPublicKeyInfo DER encoding.
 */
class RsaPublicKey(key: ByteArray) : BaseKey(key), PublicKey {
    /** From [data] in the given [format]; [PublicKeyFormat.RAW] is the PKCS#1 RSAPublicKey. */
    constructor(data: ByteArray, format: PublicKeyFormat) : this(
        when (format) {
            PublicKeyFormat.SPKI -> data
            PublicKeyFormat.RAW -> encodeSubjectPublicKeyInfo(rsaAlgorithm, data)
        },
    )

    /** From the unsigned big-endian modulus and public exponent. */
    constructor(modulus: ByteArray, publicExponent: ByteArray) :
        this(encodeRsaPublicKey(modulus, publicExponent), PublicKeyFormat.RAW)

    private val asn1: RsaAsn1PublicKey = toByteArray().parseDerEncodedPublicKey() as? RsaAsn1PublicKey
        ?: throw UnsupportedKeySpec("Encoded ByteArray does not contain an RSA public key.")

    override val spec: RsaKeySpec = asn1.spec

    val modulus: ByteArray get() = asn1.modulus.copyOf()

    val publicExponent: ByteArray get() = asn1.publicExponent.copyOf()
}
