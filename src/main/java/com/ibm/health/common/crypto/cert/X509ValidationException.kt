package com.ibm.health.common.crypto.cert

import java.security.GeneralSecurityException

/**
 * Thrown by [X509CertValidator] when a cert fails one or more validation requirements.
 */
open class X509ValidationException(
    message: String? = null,

    /** Certificate being validated when the exception was thrown */
    val certificate: X509Certificate? = null,
    cause: Throwable? = null,
) : GeneralSecurityException(message, cause)
