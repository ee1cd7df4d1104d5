/*
 * Keeps only the serial number from a response's CertID, as raw bytes.
 */
package com.ibm.health.common.crypto.ocsp

internal class Asn1BasicOcspSingleResponseCertId(
    val serialNumber: ByteArray,
)
