/*
 * Checks which screen DefaultRequireKvnrFlow asks its navigator for, given the user's KVNR, the
 * base URL and the KVNR status response, and whether start returns normally. The run helper builds
 * the flow from anonymous implementations whose navigator methods record a screen name, runs start
 * on a single-thread main dispatcher, and turns a BackNavigationException into false. setUp swaps
 * the global dispatchers so work on main lands on that executor, and tearDown restores them before
 * shutting the executor down.
 */
package com.ibm.health.ehealthid.ui.requirekvnr

import com.ensody.reactivestate.CoroutineDispatchers
import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.ehealthid.core.requestkvnr.KvnrStatus
import com.ibm.health.ehealthid.core.requestkvnr.KvnrStatusResponse
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrStatusRepository
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFlow
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.concurrent.Executors

/** Which screen the KVNR requirement shows for the user's KVNR, the configured service and the order status. */
class RequireKvnrFlowTest {
    /**
     * One thread, so every coroutine dispatched to main runs in sequence on it; it is shut down in
     * tearDown.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val main = executor.asCoroutineDispatcher()
    /**
     * Read when the instance is built, before setUp replaces the global, so tearDown can put back
     * what was in effect before this test.
     */
    private val saved = dispatchers

    @Before
    fun setUp() {
        // Only main is redirected; default and io keep the kotlinx dispatchers.
        dispatchers = object : CoroutineDispatchers {
            override val main: CoroutineDispatcher = this@RequireKvnrFlowTest.main
            override val default: CoroutineDispatcher = Dispatchers.Default
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
    }

    @After
    fun tearDown() {
        dispatchers = saved
        executor.shutdown()
    }

    /** Runs the flow; returns the screens shown and whether it let the caller go on. */
    private fun run(kvnr: String?, baseUrl: String, status: KvnrStatusResponse?): Pair<List<String>, Boolean> {
        val shown = mutableListOf<String>()
        // Each navigator method returns a FlowResultNav whose lambda appends the screen's name, so
        // the list records, in order, which of those lambdas the flow ran.
        fun screen(name: String): ResultNav<Unit> = FlowResultNav(name) { shown += name }
        val flow = DefaultRequireKvnrFlow(
            baseUrl,
            object : EHealthIdUserInfoUseCase() {
                // Only the KVNR is set; every other user field is null or empty.
                override val userInfo = MutableStateFlow(
                    EHealthIdUserInfo(null, null, null, kvnr, null, null, null, null, null, null, emptyList()),
                )
            },
            object : RequestKvnrStatusRepository {
                // With a null status any fetch throws an error that is not a
                // BackNavigationException, so the known-KVNR and blank-URL cases also prove the
                // status is never requested.
                override suspend fun getKvnrStatusResponse() = status ?: error("status not expected")
            },
            object : RequireKvnrNavigator {
                override fun kvnrAutomaticProcessDisabled() = screen("disabled")
                override fun kvnrRequestPending() = screen("pending")
                override fun kvnrRequestNotAllowed() = screen("notAllowed")
            },
            RequestKvnrFlow(unused(), unused(), unused(), unused()),
            SideAction(),
            object : LoadingNavigator {
                override fun loading(loadingText: com.ibm.health.common.utils.UiString?) = screen("loading")
            },
        )
        // The flow starts on the executor thread; the 10 s timeout turns a hang into a failure.
        val goesOn = runBlocking(main) {
            try {
                withTimeout(10_000) { flow.start() }
                true
            } catch (e: BackNavigationException) {
                false
            }
        }
        return shown to goesOn
    }

    @Test
    fun `a known KVNR passes, otherwise the status decides the screen and the flow ends`() {
        val url = "https://kvnr.example/"
        assertEquals(emptyList<String>() to true, run("A123456789", url, null))
        // No KVNR and an empty base URL leads to the disabled screen without asking for the
        // status.
        assertEquals(listOf("disabled") to false, run(null, "", null))
        assertEquals(listOf("pending") to false, run(null, url, KvnrStatusResponse(KvnrStatus.ORDER_PENDING, true)))
        // A blocked KVNR with false in the response maps to the not-allowed screen.
        assertEquals(listOf("notAllowed") to false, run(null, url, KvnrStatusResponse(KvnrStatus.KVNR_BLOCKED, false)))
    }

    /**
     * java.lang.reflect.Proxy only implements interfaces, so T must be one; every invoked method,
     * including toString, throws with its name.
     */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> error("not called: ${method.name}") } as T
}
