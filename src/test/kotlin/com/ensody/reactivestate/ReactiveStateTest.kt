package com.ensody.reactivestate

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class ReactiveStateTest {
    @Test
    fun derivedRecomputesWhenWhatItReadsChanges() = runBlocking {
        val input = MutableStateFlow(1)
        val doubled = derived { get(input) * 2 }
        assertEquals(2, doubled.value)
        input.value = 3
        assertEquals(6, doubled.value)

        val seen = mutableListOf<Int>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { doubled.take(2).toList(seen) }
        input.value = 5
        collector.join()
        assertEquals(listOf(6, 10), seen)
    }

    @Test
    fun launchCountsLoadingAndSendsItsErrorToErrorEvents() = runBlocking {
        val state = BaseReactiveState<ErrorEvents>(this)
        val gate = CompletableDeferred<Unit>()
        state.launch {
            gate.await()
            error("boom")
        }
        yield()
        assertEquals(1, state.loading.value)

        val received = CompletableDeferred<Throwable>()
        val handler = launch {
            state.eventNotifier.handleEvents(object : ErrorEvents {
                override fun onError(error: Throwable) {
                    received.complete(error)
                }
            })
        }
        gate.complete(Unit)
        assertEquals("boom", received.await().message)
        assertEquals(0, state.loading.value)
        handler.cancel()
    }
}
