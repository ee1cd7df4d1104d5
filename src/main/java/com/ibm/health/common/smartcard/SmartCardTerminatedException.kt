/*
 * A final class with no retryable marker, so SmartCardRetryPredicate never retries it.
 */
package com.ibm.health.common.smartcard

class SmartCardTerminatedException(
    debugDescription: String? = null
) : SmartCardException(debugDescription)
