package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.cert.X509ValidationException
import com.ibm.health.common.crypto.ocsp.OcspValidationException
import com.ibm.health.common.datetime.ZonedDateTime

/**
 * An X.509 certificate validator.
 */
public interface CertificateValidator {
    /**
     * Checks the [chain] of certificates and returns the checked [X509Extension]s per certificate.
     *
     * @param chain The chain of certificates ordered by subject -> issuer relation to validate.
     * @param time The reference time to be used for time-based certificate checks.
     */
    @Throws(X509ValidationException::class, OcspValidationException::class)
    public suspend fun check(chain: CertificateChain, time: ZonedDateTime): Map<X509Certificate, Set<X509Extension>>
}
