package com.ibm.health.common.smartcard

/**
 * Card needs to be updated so that the SDK can support
 */
class SmartCardOutdatedException(debugDescription: String? = null) : SmartCardException(debugDescription)
