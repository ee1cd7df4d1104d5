/*
 * Not marked retryable itself; SmartCardRetryPredicate rejects it unless a subclass adds the
 * marker.
 */
package com.ibm.health.common.smartcard

open class SmartCardUserCancelledException(debugDescription: String? = null) : SmartCardException(debugDescription)
