/*
 * Defines a suspending lookup of OCSP responses for pairs of subject and issuer certificates.
 */
package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.cert.X509Certificate

/**
 * Interface that represents an [OcspResponse] cache.
 */
interface OcspCache {
    /**
     * The repository is where responses come from, and ocspMaxAge carries separate leaf and
     * intermediate ages.
     */
    suspend fun getOcspResponses(
        subjectIssuerPairs: List<Pair<X509Certificate, X509Certificate>>,
        repository: OcspRepository,
        ocspMaxAge: OcspMaxAge
    ): List<OcspResponse>
}
