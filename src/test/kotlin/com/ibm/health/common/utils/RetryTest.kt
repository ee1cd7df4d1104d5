/*
 * Checks how retry counts attempts. MaxRetries(n) allows n + 1 attempts before the last error is
 * rethrown. NoRetries makes one attempt.
 */
package com.ibm.health.common.utils

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RetryTest {
    @Test
    fun retriesUntilSuccessWithinMaxRetries() = runBlocking {
        var attempts = 0
        // MaxRetries(2) allows three attempts: attempts 1 and 2 fail, attempt 3 returns 3.
        val result = retry(MaxRetries(2), FixedDelayRetryStrategy(1)) {
            if (++attempts < 3) error("fail $attempts")
            attempts
        }
        assertEquals(3, result)
    }

    @Test
    fun rethrowsOnceRetriesAreUsedUp() {
        var attempts = 0
        val e = assertThrows(IllegalStateException::class.java) {
            // MaxRetries(1) allows two attempts, so the rethrown error is the second one, "fail
            // 2".
            runBlocking { retry(MaxRetries(1)) { error("fail ${++attempts}") } }
        }
        assertEquals("fail 2", e.message)
        assertThrows(IllegalStateException::class.java) {
            // With NoRetries the single failure propagates at once.
            runBlocking { retry(NoRetries()) { error("once") } }
        }
    }
}
