package com.ibm.health.common.smartcard

/**
 * Thrown by the SDK if a security violation occurs.
 * @param debugDescription A technical error message meant solely for debugging purposes.
 */
open class SmartCardSecurityViolationException(
    debugDescription: String? = null
) : SmartCardException(debugDescription)
