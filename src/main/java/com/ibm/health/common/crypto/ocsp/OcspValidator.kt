package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.pki.CertificateChain
import com.ibm.health.common.crypto.pki.CertificateValidator
import com.ibm.health.common.crypto.pki.TrustStore
import com.ibm.health.common.crypto.pki.validateAdmission
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.takeIfNotEmpty
import java.security.GeneralSecurityException

/**
 * Check certificate revocation via OCSP.
 *
 * @param repository the OCSP repository
 * @param cache the strategy for handling cached OCSP responses
 * @param trustStore the trust store to check trust for OCSP self-signed signer certificates
 * @param ocspMaxAge retrieves the maximum age of an OCSP by the certificate index in the signing chain
 * @param staticResponses OCSP responses stapled to the certificate chain
 * @param certificateHashCheckRequired whether OCSP responses require the certificate hash extension
 * @param checkLeafOnly whether to check only the leaf certificate
 */
public class OcspValidator(
    private val repository: OcspRepository,
    private val cache: OcspCache,
    private val trustStore: TrustStore,
    public val ocspMaxAge: OcspMaxAge,
    private val staticResponses: List<OcspResponse> = emptyList(),
    public val certificateHashCheckRequired: Boolean = false,
    public val checkLeafOnly: Boolean = false,
) : CertificateValidator {

    /**
     * @inheritdoc
     */
    override suspend fun check(
        chain: CertificateChain,
        time: ZonedDateTime,
    ): Map<X509Certificate, Set<X509Extension>> {
        // Verify validity of OCSP responses
        val validResponses = staticResponses.filterIndexed { index, response ->
            val valid = try {
                // Max age is looked up by position in the stapled list, so the stapled response at
                // list index i gets ageFor(i), which assumes the list follows chain order.
                response.checkValidity(ocspMaxAge.ageFor(index), time)
                true
            } catch (e: GeneralSecurityException) {
                // A stapled response that fails its validity check is dropped instead of failing
                // the check, so its certificate is fetched through the cache below.
                Lumber.d(e)
                false
            }
            if (valid) {
                Lumber.d { "Using stapled response at index $index: $response" }
            } else {
                Lumber.d { "Ignoring outdated stapled response at index $index: $response" }
            }
            valid
        }

        // Check if stapled responses contain an OCSP response for every cert in the chain
        val responsePairs = chain.toSubjectIssuerPairs()
            .let { if (checkLeafOnly) it.take(1) else it }
            .filter { (subject) -> validResponses.none { it.hasResponseFor(subject) } }
        // Only certificates no valid stapled response covers are fetched; with no such pairs the
        // cache is never called.
        val nonStapledResponses = responsePairs
            .takeIfNotEmpty()?.let { cache.getOcspResponses(it, repository, ocspMaxAge) } ?: emptyList()

        // Ensure a valid certificate chain for all the OCSP responses
        for ((indexMinusOne, response) in (validResponses + nonStapledResponses).withIndex()) {
            // A response for chain certificate i is expected to be signed by chain certificate i +
            // 1, its issuer; for example, the leaf's response uses chain.certificates[1].
            val matched = chain.certificates.indexOfFirst { response.hasResponseFor(it) }
            val index = (if (matched >= 0) matched else indexMinusOne) + 1
            if (response.certificates.isNotEmpty()) {
                // From the perspective of the valid responses this is certainly the signer certificate chain
                // For symmetry we also check the non-stapled responses for their signer certificate chain
                val signerChain = chain.certificates.drop(index)
                // Embedded certificates must chain to the trust store through the rest of the
                // chain, and the first embedded certificate is taken as the signer.
                trustStore.check(response.certificates, signerChain, time = time)
                response.checkSignature(response.certificates.first())
            } else {
                response.checkSignature(chain.certificates[index])
            }
        }

        // Check if certificate chain is revoked
        val certificates = if (checkLeafOnly) chain.certificates.take(1) else chain.certificates
        // Here index is the certificate's chain position, so the leaf uses ageFor(0), and every
        // response matching it is checked.
        for ((index, certificate) in certificates.withIndex()) {
            for (response in validResponses + nonStapledResponses) {
                if (response.hasResponseFor(certificate)) {
                    response.signature.spec.validateAdmission()
                    try {
                        response.checkValidity(ocspMaxAge.ageFor(index), time)
                        response.checkCertificateStatusAndValidity(certificate, time)
                        if (certificateHashCheckRequired) response.checkCertificateHash(certificate)
                    } catch (e: OcspValidationException) {
                        Lumber.e {
                            "OCSP validation failed for cert at index $index:" +
                                "\nCertificate: $certificate" +
                                "\nOCSP response: $response"
                        }
                        // Rethrown after logging, so any failing response aborts the whole check.
                        throw e
                    }
                }
            }
        }
        // Failure is signalled only by exceptions; no extensions are ever reported.
        return emptyMap()
    }
}
