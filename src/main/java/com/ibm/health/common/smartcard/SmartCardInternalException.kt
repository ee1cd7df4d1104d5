package com.ibm.health.common.smartcard

/**
 * Used for when the state of the internal state of the library is invalid.
 */
open class SmartCardInternalException(debugDescription: String? = null) : SmartCardException(debugDescription)
