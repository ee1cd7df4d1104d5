package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.getBigIntBitLength

/** A parsed EC private key: the curve and the private scalar. */
internal class EcAsn1PrivateKey(override val spec: EcKeySpec, val privateValue: ByteArray) : Asn1PrivateKey

/** A parsed Edwards-curve private key and, when the encoding carries it, its public key. */
internal class EdAsn1PrivateKey(
    override val spec: EdKeySpec,
    val privateValue: ByteArray,
    val publicValue: ByteArray?,
) : Asn1PrivateKey

/** A parsed public key whose spec is all that is read from it. */
internal class PrimitiveAsn1PublicKey(override val spec: AsymmetricKeySpec) : Asn1PublicKey

/** A parsed PKCS#1 RSAPublicKey. */
internal class RsaAsn1PublicKey(val modulus: ByteArray, val publicExponent: ByteArray) : Asn1PublicKey {
    override val spec: RsaKeySpec = RsaKeySpec(modulus.getBigIntBitLength())
}

/** A parsed PKCS#1 RSAPrivateKey. */
internal class RsaAsn1PrivateKey(
    val modulus: ByteArray,
    val publicExponent: ByteArray,
    val privateExponent: ByteArray,
    val firstPrimeFactor: ByteArray,
    val secondPrimeFactor: ByteArray,
    val firstFactorCrtExponent: ByteArray,
    val secondFactorCrtExponent: ByteArray,
    val firstCrtCoefficient: ByteArray,
) : Asn1PrivateKey {
    override val spec: RsaKeySpec = RsaKeySpec(modulus.getBigIntBitLength())
}
