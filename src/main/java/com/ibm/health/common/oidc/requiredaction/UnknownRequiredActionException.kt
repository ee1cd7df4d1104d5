package com.ibm.health.common.oidc.requiredaction

/**
 * Throw when the required action is not supported
 */
class UnknownRequiredActionException(message: String? = null, cause: Throwable? = null) :
    IllegalStateException(message, cause)
