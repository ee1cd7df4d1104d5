/*
 * Builds the DER bytes of an OCSP request for the status of each subject certificate. Each
 * certificate is identified by hashes of its issuer's name and public key, plus the subject's
 * serial number. createAsn1OcspRequest walks the subject/issuer pairs and computes both hashes
 * with one hash object made from hashSpec. It hands each CertID to the private request helper,
 * then appends a nonce extension holding the given bytes or 32 fresh random bytes.
 */
package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.asn1.Asn1Encoder
import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.asn1.Asn1Spec
import com.ibm.health.common.crypto.asn1.encodeAsn1
import com.ibm.health.common.crypto.asn1.oid
import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.hash.HashSpec
import com.ibm.health.common.crypto.hash.finish
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.EdPublicKey
import com.ibm.health.common.crypto.key.PublicKeyFormat
import com.ibm.health.common.crypto.key.RsaPublicKey
import com.ibm.health.common.crypto.random.secureRandom

import java.security.GeneralSecurityException

/**
 * Create an OCSP Request `OCSPRequest` object.
 *
 * ```
 * SEQUENCE {                    // OCSPRequest
 *   SEQUENCE {                  // TBSRequest
 *     SEQUENCE {                // requestList
 *       SEQUENCE {              // Request
 *         SEQUENCE {            // CertID
 *           SEQUENCE {
 *             OID               // hash algorithm
 *             NULL
 *           }
 *           OCTET STRING        // issuer name hash
 *           OCTET STRING        // issuer key hash
 *           INTEGER             // serial number
 *         }
 *       }
 *     }
 *     [2] SEQUENCE {            // requestExtensions
 *       SEQUENCE {
 *         SEQUENCE {
 *           OID                 // nonce extension
 *           OCTET STRING { OCTET STRING }
 *         }
 *       }
 *     }
 *   }
 * }
 * ```
 */
internal fun createAsn1OcspRequest(
    subjectIssuerPairs: List<Pair<X509Certificate, X509Certificate>>,
    hashSpec: HashSpec,
    nonce: ByteArray = secureRandom.nextBytes(32),
): ByteArray {
    // A single hash instance made from hashSpec is used through finish for both digests of every
    // pair.
    val hash = hashSpec.create()

    return encodeAsn1 {
        writeSequence {
            // Writes the TBSRequest:
            writeSequence {
                writeSequence {
                    // Pairs are written in list order, one Request each; an empty list still
                    // writes an empty requestList sequence.
                    for ((subject, issuer) in subjectIssuerPairs) {
                        // The issuer key hash is taken over an EC key as an uncompressed point or
                        // an RSA key in raw format. An Ed key throws, so no request bytes are
                        // returned at all.
                        val issuerPublicKey = when (val key = issuer.publicKey) {
                            is EcPublicKey -> key.toUncompressed()
                            is RsaPublicKey -> key.toByteArray(PublicKeyFormat.RAW)
                            is EdPublicKey -> throw GeneralSecurityException(
                                "OCSP currently doesn't support $key"
                            )
                        }
                        // Writes a sequence of `Request`:
                        request(
                            hashOid = hashSpec.oid,
                            issuerNameHash = hash.finish(issuer.subject.toByteArray()),
                            issuerKeyHash = hash.finish(issuerPublicKey),
                            serialNumber = subject.serialNumber,
                        )
                    }
                }

                // Context tag [2] marks requestExtensions, which wraps the Extensions SEQUENCE
                // holding a single Extension.
                writeSequence(Asn1Spec.ContextSpecific(2)) {
                    writeSequence {
                        writeSequence {
                            writeOid(ocspNonceExtensionOid)

                            // The extension value is an OCTET STRING containing the encoded nonce
                            // OCTET STRING, hence the double wrapping. No critical flag is
                            // written, so it takes its default.
                            writeOctetString {
                                writeOctetString(nonce)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Writes one Request whose only content is a CertID; no single-request extensions are added.
 */
private fun Asn1Encoder.request(
    hashOid: Asn1Oid,
    issuerNameHash: ByteArray,
    issuerKeyHash: ByteArray,
    serialNumber: ByteArray,
) {
    writeSequence {
        writeSequence {
            // AlgorithmIdentifier for the hash, with explicit NULL parameters.
            writeSequence {
                writeOid(hashOid)
                writeNull()
            }

            writeOctetString(issuerNameHash)
            writeOctetString(issuerKeyHash)
            // The serial number bytes come straight from the subject certificate without any
            // change.
            writeInt(serialNumber)
        }
    }
}
