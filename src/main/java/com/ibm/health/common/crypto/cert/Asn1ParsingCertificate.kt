/*
 * Turns a DER X.509 certificate into an Asn1X509Certificate by walking its elements in encoding
 * order with Asn1Parser. parseX509Certificate reads the outer SEQUENCE. It records the exact TBS
 * bytes alongside the parsed TBS fields, then reads the signature. The names and the public key
 * info are also kept as raw DER. Parse failures reach callers as a GeneralSecurityException.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Parser
import com.ibm.health.common.crypto.asn1.Asn1Spec
import com.ibm.health.common.crypto.asn1.algorithmIdentifier
import com.ibm.health.common.crypto.asn1.signature
import com.ibm.health.common.crypto.asn1.validity
import com.ibm.health.common.crypto.asn1.x520Name
import com.ibm.health.common.crypto.key.toPublicKey
import com.ibm.health.common.parser.ParseError
import java.security.GeneralSecurityException

/**
 * Attempts to parse a DER-encoded X.509 certificate.
 *
 * @param[input] The certificate data.
 */
public fun parseDerEncodedCertificate(input: ByteArray): Asn1X509Certificate = try {
    Asn1Parser(input).parseX509Certificate()
} catch (e: ParseError) {
    throw GeneralSecurityException("Unsupported or invalid certificate", e)
}

internal fun Asn1Parser.parseX509Certificate(): Asn1X509Certificate = sequence {
    // The raw TBS bytes, header included, are the bytes the certificate signature covers, so they
    // are kept next to the parsed form.
    val (tbsCertificateData, tbsCertificate) = raw { parseTbsCertificate() }

    val signature = signature()

    Asn1X509Certificate(tbsCertificate, tbsCertificateData, signature)
}

internal fun Asn1Parser.parseTbsCertificate(): Asn1TbsCertificate = sequence {
    // The optional [0] version element is read and its content discarded.
    optional {
        tag(Asn1Spec.ContextSpecific(0)) {}
    }

    val serialNumber = integer()

    // This algorithm identifier is read only to move past it; its result is not kept.
    algorithmIdentifier()
    val (issuerNameDer, issuerName) = raw {
        x520Name()
    }

    val validity = validity()

    val (subjectNameDer, subjectName) = raw {
        x520Name()
    }

    // The empty block makes the parser skip the whole SEQUENCE, and raw keeps its bytes for
    // toPublicKey.
    val (subjectPublicKeyInfo, _) = raw {
        sequence {}
    }

    // The [1] and [2] unique identifiers are bit strings whose content is ignored.
    optional { bitString(Asn1Spec.ContextSpecific(1)) { i, flag -> } }

    optional { bitString(Asn1Spec.ContextSpecific(2)) { i, flag -> } }

    // If the [3] extensions element is absent, the list is empty.
    val extensions = optional {
        tag(Asn1Spec.ContextSpecific(3)) {
            isOptional = false
            x509Extensions()
        }
    } ?: emptyList()

    Asn1TbsCertificate(
        serialNumber,
        X520Name(issuerNameDer, issuerName),
        X520Name(subjectNameDer, subjectName),
        validity,
        subjectPublicKeyInfo.toPublicKey(),
        extensions
    )
}
