package com.ibm.health.common.eid

/**
 * The SDK refused a command (bad state, invalid or unknown command, internal error).
 */
open class EIDFailureException(message: String? = null) : EIDException(message)
