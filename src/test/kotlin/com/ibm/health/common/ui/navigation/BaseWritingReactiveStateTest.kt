/*
 * Checks how BaseWritingReactiveState tracks a launched coroutine. A gate holds the coroutine so
 * the loading counter can be read while it runs. Opening the gate makes it fail, and the error
 * must reach an event handler while the counter drops back to zero.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.handleEvents
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseWritingReactiveStateTest {
    @Test
    fun aLaunchCountsLoadingAndSendsItsErrorToTheEventHandler() = runBlocking {
        val state = BaseWritingReactiveState<ErrorEvents>(this)
        val gate = CompletableDeferred<Unit>()
        state.launch {
            gate.await()
            error("boom")
        }
        // yield lets the launched coroutine start and suspend on the gate, so loading reads 1
        // while it is still running.
        yield()
        assertEquals(1, state.loading.value)

        val received = CompletableDeferred<Throwable>()
        // The handler subscribes before the gate opens, so a listener is in place when the error
        // is sent.
        val handler = launch {
            state.eventNotifier.handleEvents(object : ErrorEvents {
                override fun onError(error: Throwable) {
                    received.complete(error)
                }
            })
        }
        gate.complete(Unit)
        assertEquals("boom", received.await().message)
        // The counter returns to 0 even though the coroutine ended with an exception.
        assertEquals(0, state.loading.value)
        // handleEvents keeps collecting, and runBlocking waits for its children, so the handler
        // must be cancelled for the test to end.
        handler.cancel()
    }
}
