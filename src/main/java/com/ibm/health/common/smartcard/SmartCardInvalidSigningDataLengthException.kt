package com.ibm.health.common.smartcard

/**
 * Thrown when data length is invalid for the SmartCard operation.
 */
class SmartCardInvalidSigningDataLengthException(debugDescription: String? = null) : SmartCardException(debugDescription)
