/*
 * Parses an ASN.1 AlgorithmIdentifier sequence into Asn1AlgorithmIdentifier and maps hash specs
 * back to their OIDs. algorithmIdentifier enters the sequence and hands the parser to candidate
 * readers, each matching fixed OIDs and returning the matching spec, with other keeping any OID.
 * signature builds on it, requiring a signature identifier before reading the bit string that
 * follows. The OID constants are shared by the readers and by HashSpec.oid.
 */
@file:JvmName("Asn1AlgorithmIdentifierKt")

package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.crypto.hash.HashSpec
import com.ibm.health.common.crypto.hash.Sha1Spec
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.sign.EcSignatureSpec
import com.ibm.health.common.crypto.sign.RsaSignatureSpec
import com.ibm.health.common.crypto.sign.SignatureSpec

/**
 * Key identifiers
 */
internal val ecKeyIdentifier = Asn1Oid("1.2.840.10045.2.1")
internal val rsaKeyIdentifier = Asn1Oid("1.2.840.113549.1.1.1")

/**
 * Signature identifiers: OIDs for algorithm & hash combinations
 */
internal val sha256WithEcdsaKeyIdentifier = Asn1Oid("1.2.840.10045.4.3.2")
internal val sha384WithEcdsaKeyIdentifier = Asn1Oid("1.2.840.10045.4.3.3")
internal val sha512WithEcdsaKeyIdentifier = Asn1Oid("1.2.840.10045.4.3.4")
internal val sha1WithEcdsaKeyIdentifier = Asn1Oid("1.2.840.10045.4.1")

internal val sha1WithRsaKeyIdentifier = Asn1Oid("1.2.840.113549.1.1.5")
internal val sha256WithRsaKeyIdentifier = Asn1Oid("1.2.840.113549.1.1.11")
internal val sha384WithRsaKeyIdentifier = Asn1Oid("1.2.840.113549.1.1.12")
internal val sha512WithRsaKeyIdentifier = Asn1Oid("1.2.840.113549.1.1.13")

/**
 * Digest identifiers
 */
internal val sha256Identifier = Asn1Oid("2.16.840.1.101.3.4.2.1")
internal val sha384Identifier = Asn1Oid("2.16.840.1.101.3.4.2.2")
internal val sha512Identifier = Asn1Oid("2.16.840.1.101.3.4.2.3")
internal val sha1Identifier = Asn1Oid("1.3.14.3.2.26")

/**
 * other accepts any OID, so it is listed last as the catch-all after the readers for known
 * algorithms.
 */
internal fun Asn1Parser.algorithmIdentifier(): Asn1AlgorithmIdentifier = sequence {
    either(
        this::ecAlgorithmIdentifier,
        this::edAlgorithmIdentifier,
        this::rsaAlgorithmIdentifier,
        this::signatureAlgorithmIdentifier,
        this::hashAlgorithmIdentifier,
        this::other
    )
}

internal fun Asn1Parser.signature(): Asn1Signature {
    val identifier = algorithmIdentifier()
    // A key, hash or unrecognised identifier ends parsing here with an Error naming it; for
    // example sha256Identifier parses to Hash(ShaSpec.Sha256) and is rejected.
    if (identifier !is Asn1AlgorithmIdentifier.Signature) {
        throw Error("Unsupported signature algorithm identifier: $identifier")
    }
    val spec: SignatureSpec = identifier.signatureSpec
    // The bit string's content is consumed whole by its length and becomes the signature value;
    // the lambda's second argument is not used.
    return Asn1Signature(spec, bitString { length, _ -> consume(length) })
}

internal fun Asn1Parser.edAlgorithmIdentifier(): Asn1AlgorithmIdentifier.Ed {
    // One candidate per known Ed key spec, each matching its OID
    val spec: EdKeySpec = EdKeySpec.values()
        .map { spec ->
            {
                match(spec.asn1Oid)
                spec
            }
        }
        .let { either(it) }
    return Asn1AlgorithmIdentifier.Ed(spec)
}

internal fun Asn1Parser.ecAlgorithmIdentifier(): Asn1AlgorithmIdentifier.Ec {
    // An EC identifier is the EC key OID followed by a second OID, which ecKeySpec resolves to the
    // EcKeySpec whose asn1Oid equals it.
    match(ecKeyIdentifier)
    val spec = ecKeySpec()
    return Asn1AlgorithmIdentifier.Ec(spec)
}

/**
 * Builds one matcher per EcKeySpec entry, in the same way as edAlgorithmIdentifier, yielding the
 * entry whose asn1Oid matches.
 */
internal fun Asn1Parser.ecKeySpec(): EcKeySpec =
    EcKeySpec.entries
        .map { spec ->
            {
                match(spec.asn1Oid)
                spec
            }
        }
        .let { either(it) }

internal fun Asn1Parser.rsaAlgorithmIdentifier(): Asn1AlgorithmIdentifier.Rsa {
    match(rsaKeyIdentifier)

    // Allow for optional parameters component
    optional {
        // Any single element after the OID is skipped without inspection, so the result is Rsa
        // whatever it holds.
        skipAny()
    }

    return Asn1AlgorithmIdentifier.Rsa
}

internal fun Asn1Parser.signatureAlgorithmIdentifier(): Asn1AlgorithmIdentifier.Signature {
    // Each candidate pairs one signature OID with its scheme and hash; for example
    // sha384WithRsaKeyIdentifier yields RsaSignatureSpec.Pkcs1(ShaSpec.Sha384).
    val spec: SignatureSpec = either(
        {
            match(sha1WithEcdsaKeyIdentifier)
            EcSignatureSpec.EcDsa(Sha1Spec)
        },
        {
            match(sha256WithEcdsaKeyIdentifier)
            EcSignatureSpec.EcDsa(ShaSpec.Sha256)
        },
        {
            match(sha384WithEcdsaKeyIdentifier)
            EcSignatureSpec.EcDsa(ShaSpec.Sha384)
        },
        {
            match(sha512WithEcdsaKeyIdentifier)
            EcSignatureSpec.EcDsa(ShaSpec.Sha512)
        },
        {
            match(sha1WithRsaKeyIdentifier)
            RsaSignatureSpec.Pkcs1(Sha1Spec)
        },
        {
            match(sha256WithRsaKeyIdentifier)
            RsaSignatureSpec.Pkcs1(ShaSpec.Sha256)
        },
        {
            match(sha384WithRsaKeyIdentifier)
            RsaSignatureSpec.Pkcs1(ShaSpec.Sha384)
        },
        {
            match(sha512WithRsaKeyIdentifier)
            RsaSignatureSpec.Pkcs1(ShaSpec.Sha512)
        },
    )

    // Allow for optional parameters component
    optional {
        skipAny()
    }

    return Asn1AlgorithmIdentifier.Signature(spec)
}

/**
 * Hash identifiers are matched by OID alone; unlike the RSA, signature and fallback readers, no
 * optional parameters element is skipped here.
 */
internal fun Asn1Parser.hashAlgorithmIdentifier(): Asn1AlgorithmIdentifier.Hash =
    Asn1AlgorithmIdentifier.Hash(
        either(
            {
                match(sha256Identifier)
                ShaSpec.Sha256
            },
            {
                match(sha384Identifier)
                ShaSpec.Sha384
            },
            {
                match(sha512Identifier)
                ShaSpec.Sha512
            }
        )
    )

private fun Asn1Parser.other(): Asn1AlgorithmIdentifier.Other =
    oid().let { oid ->
        // Allow for optional parameters component
        optional {
            skipAny()
        }

        Asn1AlgorithmIdentifier.Other(oid)
    }

internal val HashSpec.oid: Asn1Oid
    get() {
        // The when has no else branch, so a new HashSpec case fails to compile until it is given
        // an OID here.
        return when (this) {
            ShaSpec.Sha256 -> sha256Identifier
            ShaSpec.Sha384 -> sha384Identifier
            ShaSpec.Sha512 -> sha512Identifier
            Sha1Spec -> sha1Identifier
        }
    }
