/*
 * Runs FlowResultNav's show against a single-thread executor installed as the global main
 * dispatcher. One test makes the show block re-show the screen until its result reaches 3. The
 * other shows that an exception thrown by the screen comes out of show.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.CoroutineDispatchers
import com.ensody.reactivestate.dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.concurrent.Executors

class ScreenFlowTest {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = executor.asCoroutineDispatcher()
    /**
     * The global dispatchers are captured when the test instance is created and restored after
     * each test, so later tests see the originals.
     */
    private val saved = dispatchers

    @Before
    fun setUp() {
        // Installed before each test so the code under test posts its main-thread work onto the
        // executor.
        dispatchers = object : CoroutineDispatchers {
            override val main: CoroutineDispatcher = this@ScreenFlowTest.main
            override val default: CoroutineDispatcher = Dispatchers.Default
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
    }

    @After
    fun tearDown() {
        dispatchers = saved
        // Shuts down the executor's thread; each test instance creates its own.
        executor.shutdown()
    }

    @Test
    fun showRunsTheBlockWithTheScreenResultAndBackNavShowsTheScreenAgain() = runBlocking(main) {
        var runs = 0
        // Every display increments runs and returns the new count as the screen's result.
        val screen = FlowResultNav<Int> { ++runs }
        val result = withTimeout(5000) {
            screen.show { value ->
                if (value < 3) this()
                value * 10
            }
        }
        assertEquals(30, result)
        assertEquals(3, runs)
    }

    @Test
    fun aFailingScreenFailsShow() = runBlocking(main) {
        val screen = FlowResultNav<Int> { error("screen failed") }
        // runCatching captures the failure so its message can be compared.
        val error = runCatching { withTimeout(5000) { screen.show() } }.exceptionOrNull()
        assertEquals("screen failed", error?.message)
    }
}
