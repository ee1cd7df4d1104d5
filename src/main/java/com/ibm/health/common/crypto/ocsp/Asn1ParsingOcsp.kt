/*
 * Decodes a DER-encoded OCSP response into Asn1OcspResponse values by walking its ASN.1 structure
 * with Asn1Parser extension functions. parseDerEncodedOcspResponse is the entry point. It descends
 * from the outer response through the basic response, the to-be-signed data, each single response,
 * its certificate ID and its extensions. Each function reads its fields in encoding order from the
 * shared parser position. Fields the result does not keep, such as the responder ID and the
 * certificate ID hashes, are skipped rather than decoded.
 */
package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.asn1.Asn1AlgorithmIdentifier
import com.ibm.health.common.crypto.asn1.Asn1Form
import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.asn1.Asn1Parser
import com.ibm.health.common.crypto.asn1.Asn1Spec
import com.ibm.health.common.crypto.asn1.algorithmIdentifier
import com.ibm.health.common.crypto.asn1.signature
import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.parser.ParseError
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.singleLine
import java.security.GeneralSecurityException

internal val ocspBasicResponseIdentifier = Asn1Oid("1.3.6.1.5.5.7.48.1.1")

internal val ocspCertHashExtensionOid = Asn1Oid("1.3.36.8.3.13")

internal val ocspNonceExtensionOid = Asn1Oid("1.3.6.1.5.5.7.48.1.2")

/**
 * Parse a DER-encoded OCSP response.
 */
internal fun parseDerEncodedOcspResponse(input: ByteArray): Asn1OcspResponse {
    try {
        return Asn1Parser(input).parseOcspResponse()
    }
    catch (error: ParseError) {
        // Only ParseError is converted here; the whole input is included as single-line Base64 in
        // the message, and the original error is kept as the cause.
        throw GeneralSecurityException(
            "Unsupported or invalid OCSP response: ${input.encodeBase64(singleLine)}",
            error
        )
    }
}

internal fun Asn1Parser.parseOcspResponse(): Asn1OcspResponse {
    return sequence {
        Asn1OcspResponse(
            responseStatus = responseStatus(),
            basicResponse = optional {
                // The basic response sits under explicit tag [0]; when that tag is absent,
                // optional yields null and basicResponse is null.
                tag(Asn1Spec.ContextSpecific(0)) {
                    isOptional = false
                    basicOcspResponse()
                }
            }
        )
    }
}

private fun Asn1Parser.responseStatus(): OcspResponseStatus {
    // Maps the ENUMERATED value to a status; 4 and any value outside 0 to 6 fall to the else
    // branch and throw.
    return when (val status = enumerator()) {
        // Successful
        0 -> OcspResponseStatus.Successful
        // MalformedRequest
        1 -> OcspResponseStatus.MalformedRequest
        // InternalError
        2 -> OcspResponseStatus.InternalError
        // TryLater
        3 -> OcspResponseStatus.TryLater
        // SigRequired
        5 -> OcspResponseStatus.SigRequired
        // Unauthorized
        6 -> OcspResponseStatus.Unauthorized
        else -> throw Error("Invalid OCSP response status: `$status`")
    }
}

private fun Asn1Parser.basicOcspResponse(): Asn1BasicOcspResponse {
    return sequence {
        // The response type OID must equal ocspBasicResponseIdentifier; the following octet string
        // holds a second DER structure, which is parsed in place.
        match(ocspBasicResponseIdentifier)
        octetString {
            actualBasicOcspResponse()
        }
    }
}

private fun Asn1Parser.actualBasicOcspResponse(): Asn1BasicOcspResponse {
    return sequence {
        // raw returns both the encoded bytes of the to-be-signed structure and its parsed value;
        // the bytes are stored unchanged in tbsResponseData, and tbsResponse holds the parsed
        // form.
        val (tbsBytes, tbsResponseData) = raw {
            tbsResponseData()
        }
        Asn1BasicOcspResponse(
            tbsResponse = tbsResponseData,
            tbsResponseData = tbsBytes,
            signature = signature(),
            certificates = optional {
                tag(Asn1Spec.ContextSpecific(0)) {
                    isOptional = false
                    // Embedded certificate chain
                    sequence {
                        // Each element of the chain is captured as the raw bytes of one SEQUENCE
                        // whose content is not inspected here, then passed to X509Certificate; an
                        // absent [0] gives an empty list.
                        seq {
                            raw {
                                sequence { }
                            }.first.let(::X509Certificate)
                        }
                    }
                }
            } ?: emptyList()
        )
    }
}

private fun Asn1Parser.tbsResponseData(): Asn1BasicOcspResponseData {
    return sequence {
        // Skip the optional explicit version
        optional { tag(Asn1Spec.ContextSpecific(0)) { } }

        // The responder ID is skipped whatever its form, so the result carries no responder
        // identity.
        skipAny() // responderId: Name or KeyHash

        val responseProducedAt = generalizedTime()

        Asn1BasicOcspResponseData(
            producedAt = responseProducedAt,
            responses = sequence {
                // Parses every element of the SEQUENCE OF responses, one singleResponse call per
                // element.
                seq { singleResponse() }
            }
        )
    }
}

private fun Asn1Parser.singleResponse(): Asn1BasicOcspSingleResponse {
    return sequence {
        Asn1BasicOcspSingleResponse(
            certId = certId(),
            certStatus = either(
                {
                    // either tries the three status alternatives in order: primitive [0] for good,
                    // constructed [1] for revoked, and primitive [2] for unknown; contents are
                    // consumed without being kept.
                    tag(Asn1Spec.ContextSpecific(0), Asn1Form.Primitive) {
                        // Just parsing here, not producing the DER representation
                        // of the encoded `NULL`.
                        Unit
                    }
                    OcspResponseCertStatus.Good
                },
                {
                    sequence(Asn1Spec.ContextSpecific(1)) {
                        // Skip the contents (revocation time and optional reason).
                    }
                    OcspResponseCertStatus.Revoked
                },
                {
                    tag(Asn1Spec.ContextSpecific(2), Asn1Form.Primitive) {
                        // Just parsing here, not producing the DER representation
                        // of the encoded `NULL`.
                        Unit
                    }
                    OcspResponseCertStatus.Unknown
                }
            ),
            thisUpdate = generalizedTime(),
            nextUpdate = optional {
                // nextUpdate is wrapped in explicit tag [0]; when the tag is missing, the field is
                // null.
                tag(Asn1Spec.ContextSpecific(0)) {
                    generalizedTime()
                }
            },
            extensions = optional {
                // Extensions sit under tag [1]; when they are missing, the list is empty rather
                // than null.
                tag(Asn1Spec.ContextSpecific(1)) {
                    isOptional = false
                    ocspExtensions()
                }
            } ?: emptyList()
        )
    }
}

fun Asn1Parser.ocspExtensions(): List<OcspExtension> {
    return sequence {
        seq {
            sequence {
                // The first branch returns a reference to certHashExtension only when the
                // cert-hash OID matches; otherwise the result is null and the Other path reads the
                // OID itself with oid().
                either(
                    {
                        match(ocspCertHashExtensionOid)
                        this@ocspExtensions::certHashExtension
                    },
                    { null }
                )?.let { parseExtensionValue ->
                    val isCritical = optional { boolean() } ?: false
                    // The extension value octet string contains a nested DER structure, which
                    // certHashExtension parses with the critical flag read above.
                    octetString {
                        parseExtensionValue(isCritical)
                    }
                } ?: OcspExtension.Other(
                    oid = oid(),
                    isCritical = optional { boolean() } ?: false,
                    value = octetString { consume(it) }
                )
            }
        }
    }
}

private fun Asn1Parser.certHashExtension(isCritical: Boolean): OcspExtension.BasicOcspSingleResponseCertHash {
    return sequence {
        val rawAlg = algorithmIdentifier()
        // Only algorithm identifiers that parse as Asn1AlgorithmIdentifier.Hash are accepted; any
        // other kind throws.
        val hashAlg = (rawAlg as? Asn1AlgorithmIdentifier.Hash)?.hashSpec
            ?: throw Error("Unsupported hash algorithm identifier")

        OcspExtension.BasicOcspSingleResponseCertHash(
            isCritical = isCritical,
            spec = hashAlg,
            hashData = octetString {
                consume(it)
            }
        )
    }
}

private fun Asn1Parser.certId(): Asn1BasicOcspSingleResponseCertId {
    return sequence {
        // Only the serial number is kept; the hash algorithm and both issuer hashes are read past
        // without being decoded.
        skipAny() // hashAlgorithm: SEQ { OID, NULL?, },
        skipAny() // issuerNameHash: OCTET_STRING,
        skipAny() // issuerKeyHash: OCTET_STRING,
        Asn1BasicOcspSingleResponseCertId(
            serialNumber = integer() // "serialNumber" (CertificateSerialNumber: integer)
        )
    }
}
