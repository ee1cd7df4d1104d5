package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.cert.X509ValidationException
import com.ibm.health.common.datetime.ZonedDateTime

/**
 * The default certificate validator implementation.
 */
public class DefaultCertificateValidator : CertificateValidator {
    @Throws(X509ValidationException::class)
    override suspend fun check(
        chain: CertificateChain,
        time: ZonedDateTime,
    ): Map<X509Certificate, Set<X509Extension>> {
        // Run the extension checks first and collect the checked extensions per certificate.
        val extensions = mutableMapOf<X509Certificate, MutableSet<X509Extension>>()
        // Index 0 is the leaf. Every later entry acts as the issuer of the one before it.
        chain.certificates.forEachIndexed { idx, cert ->
            // Validate the CA extension
            val bcExt = cert.basicConstraints
            if (bcExt != null) extensions.getOrPut(cert, ::mutableSetOf).add(bcExt)
            // A certificate without basicConstraints counts as non-CA.
            val isCa = cert.basicConstraints?.ca ?: false

            // The leaf may also be a CA. Only later positions are required to be one.
            if (idx > 0) {
                if (!isCa) {
                    // Every certificate after the first one must have CA = true
                    throw X509ValidationException("Certificate at $idx MUST have cA=true", cert)
                }
            }

            // Verify the same state of CA and keyCertSign
            val ku = cert.keyUsage?.usages ?: emptySet()
            // `in` binds tighter than `!=`, so isCa is compared with the membership result.
            if (isCa != X509Extension.KeyUsage.Usage.KeyCertSign in ku) {
                throw X509ValidationException("The cA bit and keyCertSign bit MUST have the same value", cert)
            }

            // Check path len violation, we actually have to disassemble the chain
            val plc = cert.basicConstraints?.pathLenConstraint
            if (!isCa && plc != null) {
                throw X509ValidationException("Non-CA certificates MUST NOT have a pathLenConstraint", cert)
            }
            if (isCa && plc != null) {
                // Skip the leading non-CA certificates below this one
                val prev = chain.certificates
                    .slice(0 until idx)
                    .dropWhile { !it.isCa }
                // prev holds the certificates from the first CA up to this one. For leaf, CA1, CA2
                // checked at idx 2, prev is [CA1], so a pathLen of 0 fails and 1 passes.
                if (plc < prev.size) {
                    throw X509ValidationException("pathLenConstraint violation", cert)
                }
            }

            // Validate KeyUsage
            cert.keyUsage?.also {
                extensions.getOrPut(cert, ::mutableSetOf).add(it)

                // An absent KeyUsage is allowed, but a present empty one is rejected.
                if (it.usages.isEmpty()) {
                    throw X509ValidationException("At least one keyUsage bit MUST be set", cert)
                }
            }
        }

        // Traverse the certificates and check names, signatures and validity
        chain.certificates.reduce { subject, issuer ->
            subject.checkName(issuer)
            // Each certificate is checked against its successor. The last one is never a subject
            // here, which is why its validity is checked again afterwards.
            subject.checkSignature(issuer)
            subject.checkValidity(time)
            issuer
        }

        // Lastly, we also have to check the validity of the root certificate
        chain.certificates.last().checkValidity(time)

        // A certificate that has neither extension has no key in this map.
        return extensions
    }
}
