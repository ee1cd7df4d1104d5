/*
 * Converts between this module's X509Certificate and the java.security type by passing the DER
 * encoding across.
 */
package com.ibm.health.common.crypto.cert

import java.security.cert.CertificateFactory

/** The platform's form of this certificate. */
public fun X509Certificate.toJvm(): java.security.cert.X509Certificate =
    CertificateFactory.getInstance("X.509").generateCertificate(toByteArray().inputStream()) as java.security.cert.X509Certificate

/**
 * encoded returns the DER bytes of the platform certificate.
 */
public fun java.security.cert.X509Certificate.toKotlin(): X509Certificate = X509Certificate(encoded)

/**
 * The list keeps the input's iteration order.
 */
public fun Collection<java.security.cert.X509Certificate>.toKotlin(): List<X509Certificate> = map { it.toKotlin() }

public fun Array<out java.security.cert.X509Certificate>.toKotlin(): List<X509Certificate> = map { it.toKotlin() }
