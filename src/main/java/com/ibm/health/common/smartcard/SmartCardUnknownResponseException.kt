package com.ibm.health.common.smartcard

/**
 * Unknown error from the SDK side
 *
 * @param errorCode The error code returned by the SDK
 * @param debugDescription Some debug information
 */
class SmartCardUnknownResponseException(
    val errorCode: String,
    debugDescription: String? = null
) : SmartCardException(debugDescription), SmartCardRetryableException
