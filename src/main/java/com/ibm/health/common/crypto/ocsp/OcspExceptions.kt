package com.ibm.health.common.crypto.ocsp

import java.security.GeneralSecurityException

/** An OCSP response doesn't confirm the certificate. */
open class OcspValidationException(message: String? = null, cause: Throwable? = null) :
    GeneralSecurityException(message, cause)

/** The OCSP responder answered with a status other than successful. */
class OcspStatusException(val status: OcspResponseStatus) :
    OcspValidationException("OCSP response status is `$status`")

/** The OCSP response isn't valid at the time of the check. */
class OcspDateTimeException(message: String) : OcspValidationException(message)

/** The OCSP single response lacks the certificate hash extension. */
class OcspCertHashExtensionException :
    OcspValidationException("OCSP single response has no certificate hash extension")
