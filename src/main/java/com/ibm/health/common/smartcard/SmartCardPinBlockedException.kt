package com.ibm.health.common.smartcard

/**
 * Pin is blocked so the operation can't be resumed. PUK is needed to resume.
 */
open class SmartCardPinBlockedException(debugDescription: String? = null) : SmartCardPukException(debugDescription)
