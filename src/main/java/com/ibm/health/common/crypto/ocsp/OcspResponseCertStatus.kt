package com.ibm.health.common.crypto.ocsp

/**
 * Represents the state of a certificate carried in an [OcspResponse].
 */
enum class OcspResponseCertStatus {
    /**
     * Only Good passes checkCertificateStatusAndValidity; Revoked and Unknown both throw.
     */
    Good, Revoked, Unknown
}
