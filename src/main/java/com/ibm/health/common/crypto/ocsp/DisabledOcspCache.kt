/*
 * Forwards every OCSP lookup straight to the repository and stores nothing between calls.
 */
package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.cert.X509Certificate

/**
 * [OcspCache] implementation that has no cache.
 */
class DisabledOcspCache : OcspCache {
    /**
     * ocspMaxAge goes unused here, and the result is the repository's list exactly as it returns
     * it.
     */
    override suspend fun getOcspResponses(
        subjectIssuerPairs: List<Pair<X509Certificate, X509Certificate>>,
        repository: OcspRepository,
        ocspMaxAge: OcspMaxAge
    ) = repository.getOcspResponses(subjectIssuerPairs)
}
