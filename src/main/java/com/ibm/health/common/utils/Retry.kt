package com.ibm.health.common.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** Decides whether a failed attempt is tried again. */
interface RetryPredicate {
    suspend fun shouldRetry(e: Throwable): Boolean
}

/** Allows up to [maxTries] retries after the first attempt. */
open class MaxRetries(val maxTries: Int) : RetryPredicate {
    private var retries = 0

    override suspend fun shouldRetry(e: Throwable): Boolean = retries++ < maxTries
}

class NoRetries : RetryPredicate {
    override suspend fun shouldRetry(e: Throwable) = false
}

/** What happens between a failed attempt and the next one. */
interface RetryStrategy {
    suspend fun beforeRetry(attempt: Int)
}

class FixedDelayRetryStrategy(private val delayMillis: Long) : RetryStrategy {
    override suspend fun beforeRetry(attempt: Int) {
        delay(delayMillis)
    }
}

/**
 * Runs [block] until it succeeds or [predicate] (by default three retries) rejects the failure,
 * which is then thrown. Cancellation is never retried.
 */
suspend fun <T> retry(
    predicate: RetryPredicate = MaxRetries(3),
    strategy: RetryStrategy? = null,
    block: suspend () -> T,
): T {
    var attempt = 0
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (!predicate.shouldRetry(e)) throw e
            attempt++
            strategy?.beforeRetry(attempt)
        }
    }
}
