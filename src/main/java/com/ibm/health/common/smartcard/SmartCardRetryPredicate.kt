/*
 * Tag-lost and inactivity errors always retry; other SmartCardRetryableException errors defer to
 * MaxRetries(7); everything else is not retried.
 */
package com.ibm.health.common.smartcard

import com.ibm.health.common.utils.MaxRetries

class SmartCardRetryPredicate : MaxRetries(7) {

    override suspend fun shouldRetry(e: Throwable): Boolean = when (e) {
        is SmartCardTagLostException, is SmartCardInactivityException -> true
        is SmartCardRetryableException -> super.shouldRetry(e)
        else -> false
    }

}
