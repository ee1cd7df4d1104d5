/*
 * Retry policy that asks for a retry after every error.
 */
package com.ibm.health.common.utils

class UnlimitedRetries : RetryPredicate {
    override suspend fun shouldRetry(e: Throwable) = true
}
