package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate

/**
 * Returns a set of all self-issued certificates in this collection.
 */
val Iterable<X509Certificate>.rootCerts: Set<X509Certificate>
    get() = filter { it.isSelfIssued }.toSet()
