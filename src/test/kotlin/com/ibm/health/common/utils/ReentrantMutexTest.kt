/*
 * Checks ReentrantMutex's ownership rules with an ordered event log. A holder coroutine takes the
 * lock, re-enters it directly and through a bridge on another dispatcher, then keeps holding it. A
 * second coroutine must wait for the holder. A takeOver call runs at once despite the held lock.
 */
package com.ibm.health.common.utils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class ReentrantMutexTest {
    @Test
    fun ownerReentersOthersWaitAndTakeOverDoesNot() = runBlocking {
        val mutex = ReentrantMutex()
        val events = mutableListOf<String>()
        val release = CompletableDeferred<Unit>()
        val holder = launch {
            mutex.withLock {
                // Nested and bridged calls of the owner don't wait for themselves.
                mutex.withLock { bridge(Dispatchers.Unconfined) { mutex.withLock { events += "owner" } } }
                // The holder keeps the lock until the test completes release.
                release.await()
            }
        }
        // yield lets the holder run until it suspends on release while still holding the lock.
        yield()
        val waiter = launch { mutex.withLock { events += "waiter" } }
        // The waiter now sits blocked on the held lock.
        yield()
        mutex.withLock(takeOver = true) { events += "takeOver" }
        // "waiter" is missing here, so the takeOver call ran while the waiter was still blocked.
        assertEquals(listOf("owner", "takeOver"), events)
        release.complete(Unit)
        holder.join()
        waiter.join()
        // The waiter ran only after the holder left withLock.
        assertEquals(listOf("owner", "takeOver", "waiter"), events)
    }
}
