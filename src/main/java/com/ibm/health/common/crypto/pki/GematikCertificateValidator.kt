package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.datetime.ZonedDateTime

/**
 * Implements additional validation for gematik certificates.
 */
class GematikCertificateValidator : CertificateValidator {

    override suspend fun check(chain: CertificateChain, time: ZonedDateTime): Map<X509Certificate, Set<X509Extension>> {
        // Validate the admission information of the chain
        chain.validateAdmission()

        // An empty map claims no critical extension as validated, so other validators must cover
        // them.
        return emptyMap()
    }
}
