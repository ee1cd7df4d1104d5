package com.ibm.health.common.http

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.key.PrivateKey

/**
 * A certificate and private key for the TLS client auth.
 */
public data class HttpClientCert(val certificate: X509Certificate, val privateKey: PrivateKey)
