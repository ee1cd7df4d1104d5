/*
 * Parses DER public keys (SubjectPublicKeyInfo) and PKCS#8 private keys into Asn1PublicKey or
 * Asn1PrivateKey values. The ByteArray entry points run an Asn1Parser over the bytes.
 * parsePublicKey and parsePrivateKey read the outer sequence and algorithm identifier, then branch
 * to Ed, EC or RSA readers that take the fields in encoding order.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1AlgorithmIdentifier
import com.ibm.health.common.crypto.asn1.algorithmIdentifier
import com.ibm.health.common.crypto.asn1.Asn1Parser
import com.ibm.health.common.crypto.asn1.Asn1Spec
import com.ibm.health.common.parser.ParseError
import java.security.GeneralSecurityException

/**
 * The first byte of an uncompressed EC public key is always 0x04.
 * The key must be prefixed by this byte manually.
 */
internal const val UncompressedEcKeyType: Byte = 0x04

fun ByteArray.parseDerEncodedPublicKey() = try {
    Asn1Parser(this).parsePublicKey()
} catch (e: ParseError) {
    throw GeneralSecurityException("Unsupported or invalid key", e)
}

@Throws(GeneralSecurityException::class)
fun ByteArray.parseDerEncodedPrivateKey() = try {
    Asn1Parser(this).parsePrivateKey()
} catch (e: ParseError) {
    throw GeneralSecurityException("Unsupported or invalid key", e)
}

internal fun Asn1Parser.parsePublicKey(): Asn1PublicKey = sequence {
    when (val idType = algorithmIdentifier()) {
        is Asn1AlgorithmIdentifier.Ed -> {
            // An Ed public key keeps only its spec, and the bit string after it is not read.
            PrimitiveAsn1PublicKey(idType.keySpec)
        }

        is Asn1AlgorithmIdentifier.Ec -> EcAsn1PublicKey(
            idType.keySpec,
            bitString { size, _ -> consume(size) }
        )

        Asn1AlgorithmIdentifier.Rsa -> bitString { _, _ -> rsaPublicKey() }

        else -> throw Error("unsupported algorithm identifier")
    }
}

internal fun Asn1Parser.parsePrivateKey(): Asn1PrivateKey = sequence {
    // The version integer is read and discarded.
    integer()
    when (val idType = algorithmIdentifier()) {
        is Asn1AlgorithmIdentifier.Ed -> {
            // An Ed private key is an octet string wrapping another octet string of key bytes,
            // followed by an optional [1] public key bit string.
            EdAsn1PrivateKey(
                idType.keySpec,
                octetString { octetString { consume(it) } },
                optional { bitString(Asn1Spec.ContextSpecific(1)) { size, _ -> consume(size) } }
            )
        }

        is Asn1AlgorithmIdentifier.Ec -> octetString {
            sequence {
                // The ECPrivateKey version is skipped, and only its private key octet string is
                // kept.
                integer()
                EcAsn1PrivateKey(
                    idType.keySpec,
                    octetString { consume(it) }
                )
            }
        }

        Asn1AlgorithmIdentifier.Rsa -> octetString { rsaPrivateKey() }

        else -> error("unsupported algorithm identifier")
    }
}

internal fun Asn1Parser.rsaPublicKey(): RsaAsn1PublicKey = sequence {
    RsaAsn1PublicKey(
        integer(),
        integer()
    )
}

internal fun Asn1Parser.rsaPrivateKey(): RsaAsn1PrivateKey = sequence {
    integer() // Version
    // The eight integers follow PKCS#1 RSAPrivateKey order: modulus, exponents, primes, prime
    // exponents and coefficient.
    RsaAsn1PrivateKey(
        integer(),
        integer(),
        integer(),
        integer(),
        integer(),
        integer(),
        integer(),
        integer()
    )
}
