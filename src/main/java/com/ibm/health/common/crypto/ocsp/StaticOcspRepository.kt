package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509ValidationException

/**
 * An [OcspRepository] implementation that looks up OCSP responses from a [List] of [OcspResponse].
 *
 * @param ocspResponses the OCSP responses to look up on repository lookups
 */
public class StaticOcspRepository(
    private val ocspResponses: List<OcspResponse> = emptyList()
) : OcspRepository {
    /**
     * The first response matching the subject wins, the issuer is not used, and results keep the
     * order of the input pairs.
     */
    override suspend fun getOcspResponses(subjectIssuerPairs: List<Pair<X509Certificate, X509Certificate>>) =
        subjectIssuerPairs.map { (subject) ->
            ocspResponses.find { it.hasResponseFor(subject) }
                ?: throw X509ValidationException("No OCSP response for subject certificate found", subject)
        }
}
