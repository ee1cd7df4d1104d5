package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate

/** An X.509 certificate chain sorted by subject -> issuer relation. */
public class CertificateChain(public val certificates: List<X509Certificate>) {
    public constructor(vararg certificates: X509Certificate) : this(certificates.toList())

    /**
     * Traverses this certificate chain and invokes the [block] with a subject / issuer certificate
     * pair.
     */
    public fun traverse(block: (subject: X509Certificate, issuer: X509Certificate) -> Unit) {
        // reduce throws on an empty chain. A single certificate never invokes block.
        certificates.reduce { s, i ->
            block(s, i)
            i
        }
    }

    /**
     * For example, [a, b, c] gives (a, b) and (b, c). A chain with one certificate gives an empty
     * list.
     */
    public fun toSubjectIssuerPairs(): List<Pair<X509Certificate, X509Certificate>> =
        certificates.zipWithNext()
}
