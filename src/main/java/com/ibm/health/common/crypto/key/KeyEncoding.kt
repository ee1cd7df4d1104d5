/*
 * Provides the DER building blocks the key classes share: number padding, the SubjectPublicKeyInfo
 * and PKCS#8 wrappers, and the RSA and EC algorithm identifiers they embed.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Encoder
import com.ibm.health.common.crypto.asn1.rsaKeyIdentifier
import java.math.BigInteger

/** An unsigned big-endian number as the content of a DER INTEGER. */
internal fun ByteArray.toDerInteger(): ByteArray = BigInteger(1, this).toByteArray()

/** An unsigned big-endian number, left-padded with zeros or stripped of leading zeros to [length]. */
internal fun ByteArray.toFixedLength(length: Int): ByteArray {
    // For example, 00 00 01 02 with length 3 becomes 01 02 and then 00 01 02; more than length
    // significant bytes fails with IllegalArgumentException.
    val value = dropWhile { it == 0.toByte() }.toByteArray()
    require(value.size <= length) { "Value longer than $length bytes" }
    return ByteArray(length - value.size) + value
}

internal fun encodeSubjectPublicKeyInfo(algorithm: Asn1Encoder.() -> Unit, key: ByteArray): ByteArray =
    Asn1Encoder().apply {
        writeSequence {
            writeSequence(block = algorithm)
            writeBitString(key)
        }
    }.result

internal fun encodePkcs8(algorithm: Asn1Encoder.() -> Unit, key: ByteArray): ByteArray =
    Asn1Encoder().apply {
        writeSequence {
            // PKCS#8 version 0 comes first, then the algorithm identifier, then the inner key as
            // an OCTET STRING.
            writeInt(0)
            writeSequence(block = algorithm)
            writeOctetString(key)
        }
    }.result

internal val rsaAlgorithm: Asn1Encoder.() -> Unit = {
    writeOid(rsaKeyIdentifier)
    writeNull()
}

/**
 * The EC identifier carries the curve OID as its parameters.
 */
internal fun EcKeySpec.algorithm(): Asn1Encoder.() -> Unit = {
    writeOid(com.ibm.health.common.crypto.asn1.ecKeyIdentifier)
    writeOid(asn1Oid)
}

internal fun encodeRsaPublicKey(modulus: ByteArray, publicExponent: ByteArray): ByteArray =
    Asn1Encoder().apply {
        writeSequence {
            writeInt(modulus.toDerInteger())
            writeInt(publicExponent.toDerInteger())
        }
    }.result
