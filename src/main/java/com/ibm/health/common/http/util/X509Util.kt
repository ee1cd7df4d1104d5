package com.ibm.health.common.http.util

import java.security.cert.X509Certificate

private const val DNS_NAME = 2

/** The DNS names among the certificate's subject alternative names. */
public fun X509Certificate.getDnsSubjectAlternativeNames(): List<String> =
    subjectAlternativeNames.orEmpty().filter { it[0] == DNS_NAME }.map { it[1] as String }
