/*
 * Validates an end-entity chain by running the gematik admission check, then requiring the first
 * certificate's admission extension to list every configured profession OID. Failures throw
 * X509ValidationException, which TrustStore rethrows or logs per chain. The gematik result, an
 * empty map, is returned unchanged, so no critical extension is marked handled.
 */
package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.cert.X509ValidationException
import com.ibm.health.common.datetime.ZonedDateTime

/**
 * Implements the admission validation for End Entity certificates.
 */
class EeCertificateAdmissionValidator(private val requiredProfessionOids: List<Asn1Oid>) : CertificateValidator {

    constructor(vararg requiredProfessionOids: Asn1Oid) : this(requiredProfessionOids.toList())
    /**
     * Each string is wrapped in an Asn1Oid before delegating to the primary constructor.
     */
    constructor(vararg requiredProfessionOids: String) : this(requiredProfessionOids.map { Asn1Oid(it) })

    /**
     * A validator used to validate gematik certificates
     */
    private val gematikCertificateValidator = GematikCertificateValidator()

    override suspend fun check(chain: CertificateChain, time: ZonedDateTime): Map<X509Certificate, Set<X509Extension>> {
        // Run the gematik specific checks first
        val unhandled = gematikCertificateValidator.check(chain, time)

        // Check for the required Professions
        when (val professionOids = chain.certificates.first().extensions
            .filterIsInstance<X509Extension.Admission>()
            .firstOrNull()
            ?.professionOids) {
            // Null covers both a certificate without any Admission extension and one whose first
            // Admission extension has no profession OIDs.
            null -> {
                throw X509ValidationException(
                    "Profession OID missing in admission. " +
                            "Has: null. " +
                            "Should contain: $requiredProfessionOids"
                )
            }
            else -> {
                // Extra OIDs are allowed: with required [A], having [A, B] passes; an empty
                // requirement always passes.
                if (!professionOids.containsAll(requiredProfessionOids)) {
                    throw X509ValidationException(
                        "Profession OID missing in admission. " +
                                "Has: $professionOids. " +
                                "Should contain: $requiredProfessionOids"
                    )
                }
            }
        }
        return unhandled
    }
}
