/*
 * Runs EID against StandInSdkService, bound for the start-service intent, and a local HTTP server
 * that serves the TC token. setUp starts the server, registers the service binding and gives the
 * card its PIN, CAN and PUK. withEID builds an EID, runs a block on an IO coroutine and pumps the
 * main looper until the block ends. The test changes the PIN and then authenticates with the new
 * one, expecting the refresh address with ResultMajor=ok appended.
 */
package com.ibm.health.common.eid

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.governikus.ausweisapp2.StandInSdkService
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.utils.DummyUiStringResolver
import com.ibm.health.common.utils.UiString
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class EIDTest {
    /**
     * Port 0 lets the OS choose a free port, which the URLs read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * Computed on each access from the bound port.
     */
    private val refresh get() = "http://localhost:${server.address.port}/refresh?sessionId=s1"
    private val tcToken = object : TcTokenUrlProvider {
        override suspend fun getTcTokenUrl() = "http://localhost:${server.address.port}/eid/tctoken?sessionId=s1"
    }

    @Before
    fun setUp() {
        // The token response names the refresh address that the auth flow is expected to end on.
        server.createContext("/eid/tctoken") { exchange ->
            val body = "<TCTokenType><RefreshAddress>$refresh</RefreshAddress></TCTokenType>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent("com.governikus.ausweisapp2.START_SERVICE").setPackage(app.packageName)
        val service = Robolectric.buildService(StandInSdkService::class.java, intent).create().get()
        // Maps the start intent to this service's binder, so a bindService call with that intent
        // connects to the created service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, StandInSdkService::class.java), service.onBind(intent),
        )
        StandInSdkService.card = StandInSdkService.Card(pin = "123456", can = "654321", puk = "1234567890")
    }

    @After
    fun tearDown() = server.stop(0)

    private fun <T> withEID(block: suspend EIDOperations.() -> T): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every UI string is empty, since nothing here checks displayed text.
        val text = UiString.Raw("")
        val eID = EID(
            AndroidEIDService(app), DummyUiStringResolver(), EIDStringsConfig(text, text, text, text, text),
            MutableStateFlow(SmartCardStatus.WaitingForCard),
        )
        // Runs on IO because the test thread has to keep running the main looper for the service
        // connection to arrive.
        val result = GlobalScope.async(Dispatchers.IO) { eID.withConnection(block) }
        // the service connection is handed over on the main looper
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 10 ms for up to 10 seconds. Past the deadline the job is
        // cancelled, and await then throws CancellationException.
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        if (!result.isCompleted) result.cancel()
        // await rethrows any failure raised in the block.
        return runBlocking { result.await() }
    }

    @Test
    fun `the changed PIN is the one that authenticates next`() {
        val url = withEID {
            // Both flows share one connection. The auth with 112233 only passes if the change
            // before it took effect on the card.
            changePinFlow("123456", "112233", null, null)
            authFlow(tcToken, setOf(EIDAccessRight.PSEUDONYM), "112233", null, null, null)
        }
        // The result is the token's refresh address with ResultMajor=ok appended.
        assertEquals("$refresh&ResultMajor=ok", url)
    }
}
