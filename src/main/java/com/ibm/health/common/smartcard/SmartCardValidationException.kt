package com.ibm.health.common.smartcard

/**
 * [debugDescription] Technical error description.
 */
class SmartCardValidationException(debugDescription: String? = null) : SmartCardException(debugDescription)
