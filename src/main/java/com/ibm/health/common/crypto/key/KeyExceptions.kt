package com.ibm.health.common.crypto.key

import java.security.GeneralSecurityException

/** The key spec or key encoding isn't supported. */
class UnsupportedKeySpec(message: String? = null, cause: Throwable? = null) :
    GeneralSecurityException(message, cause)

/** Key material of a length that no spec allows. */
class InvalidKeyLengthException(message: String? = null) : GeneralSecurityException(message)

/** Two keys that must share a spec don't. */
class MismatchingKeySpec(first: KeySpec, second: KeySpec) :
    GeneralSecurityException("Mismatching key specs: $first and $second")
