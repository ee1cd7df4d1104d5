package com.ibm.health.common.smartcard

/**
 * Thrown when a pin confirmation does not match a new pin.
 */
class SmartCardPinMismatchException(debugDescription: String? = null) : SmartCardException(debugDescription)
