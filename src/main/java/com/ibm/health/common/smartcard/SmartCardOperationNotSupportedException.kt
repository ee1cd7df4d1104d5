package com.ibm.health.common.smartcard

/**
 * Use when a smart card operation isn't supported.
 */
open class SmartCardOperationNotSupportedException(debugDescription: String? = null) : SmartCardException(debugDescription)
