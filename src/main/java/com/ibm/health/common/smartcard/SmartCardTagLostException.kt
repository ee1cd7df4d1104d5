/*
 * SmartCardRetryPredicate always retries it, because its own case precedes the marker check.
 */
package com.ibm.health.common.smartcard

open class SmartCardTagLostException(
    debugDescription: String? = null
) : SmartCardException(debugDescription), SmartCardRetryableException
