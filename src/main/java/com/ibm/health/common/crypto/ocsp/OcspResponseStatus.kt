package com.ibm.health.common.crypto.ocsp

/**
 * Represents the status of a given [OcspResponse].
 */
enum class OcspResponseStatus {
    /**
     * Any value other than Successful makes every check throw OcspStatusException.
     */
    Successful, MalformedRequest, InternalError, TryLater, SigRequired, Unauthorized
}
