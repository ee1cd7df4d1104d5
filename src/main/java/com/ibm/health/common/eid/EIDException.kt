package com.ibm.health.common.eid

/**
 * Base of the errors that the eID SDK reports or that an eID operation raises.
 */
open class EIDException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
