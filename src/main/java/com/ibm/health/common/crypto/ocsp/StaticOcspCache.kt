package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.cert.X509Certificate

/**
 * An [OcspCache] implementation based on a static [cache] of subject certificates and their respective [OcspResponse].
 */
public class StaticOcspCache(
    public val cache: Map<X509Certificate, OcspResponse> = mutableMapOf(),
) : OcspCache {
    /**
     * The repository and max age are ignored, and a subject missing from the map throws
     * NullPointerException.
     */
    override suspend fun getOcspResponses(
        subjectIssuerPairs: List<Pair<X509Certificate, X509Certificate>>,
        repository: OcspRepository,
        ocspMaxAge: OcspMaxAge
    ): List<OcspResponse> = subjectIssuerPairs.map { (subject) -> cache[subject]!! }
}
