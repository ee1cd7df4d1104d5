/*
 * Has no retryable marker, so SmartCardRetryPredicate never retries it.
 */
package com.ibm.health.common.smartcard

class SmartCardRevokedException(debugDescription: String? = null) : SmartCardException(debugDescription)
