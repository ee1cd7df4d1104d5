package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.cert.X509Certificate

/**
 * Interface that represents an [OcspResponse] repository.
 */
interface OcspRepository {
    /**
     * Takes the same (subject, issuer) pairs that OcspCache receives.
     */
    suspend fun getOcspResponses(subjectIssuerPairs: List<Pair<X509Certificate, X509Certificate>>): List<OcspResponse>
}
