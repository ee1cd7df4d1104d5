package com.ibm.health.common.consent

import androidx.startup.InitializationProvider
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.repository.DefaultConsentManagementRepository
import com.ibm.health.common.consent.repository.DefaultConsentTextRepository
import com.ibm.health.common.consent.repository.DefaultLocalConsentProvider
import com.ibm.health.common.consent.repository.DefaultUserConsentRepository
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.utils.AssetReader
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import okio.Path.Companion.toOkioPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.keystore.StandInAndroidKeyStore

/** The consent backend's paths answered by a small server in the test (one permanent type). */
@RunWith(RobolectricTestRunner::class)
class ConsentGrantRevokeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val client = HttpClient(OkHttp) { expectSuccess = true }
    private var stored: String? = null
    private var etag = 0

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().decodeToString()
            val accept = exchange.requestHeaders.getFirst("Accept").orEmpty()
            when {
                path == "/api/consents/types" ->
                    exchange.reply(200, if ("PERMANENT" in exchange.requestURI.query) """["DATA-PRIVACY"]""" else "[]")
                path.startsWith("/api/consent/content/insurer/DATA-PRIVACY") -> when {
                    "futureVersion" in exchange.requestURI.query.orEmpty() -> exchange.reply(404, "")
                    "html" in accept -> exchange.reply(200, "<p>privacy from the server</p>", "text/html")
                    else -> exchange.reply(200, """{"title":"Privacy","version":"2"}""")
                }
                exchange.requestMethod == "POST" && path == "/api/consents" -> {
                    stored = consent(body)
                    etag++
                    exchange.reply(201, stored!!)
                }
                exchange.requestMethod == "PUT" && path == "/api/consents/permanent/DATA-PRIVACY" -> {
                    assertEquals("$etag", exchange.requestHeaders.getFirst("If-Match"))
                    stored = consent(body)
                    etag++
                    exchange.reply(200, stored!!)
                }
                path == "/api/consents/permanent/DATA-PRIVACY" || path == "/api/consents/DATA-PRIVACY/history" ->
                    stored?.let {
                        exchange.responseHeaders.add("ETag", "$etag")
                        exchange.reply(200, it)
                    } ?: exchange.reply(404, "")
                else -> exchange.reply(404, "")
            }
        }
        server.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.evvetia.app.androidx-startup")
        StandInAndroidKeyStore.install()
    }

    @After
    fun stop() {
        server.stop(0)
        client.close()
    }

    private fun consent(request: String): String {
        val status = Regex(""""status":"(\w+)"""").find(request)!!.groupValues[1]
        val version = Regex(""""version":"([^"]*)"""").find(request)!!.groupValues[1]
        return """{"currentState":{"status":"$status","version":"$version"},"type":"DATA-PRIVACY","validityType":"PERMANENT"}"""
    }

    private fun HttpExchange.reply(status: Int, text: String, type: String = "application/json") {
        val bytes = text.encodeToByteArray()
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun kotlinx.coroutines.CoroutineScope.repository() = DefaultConsentManagementRepository(
        scope = this,
        consentTextRepository = DefaultConsentTextRepository(client, Clock.System, baseUrl, "insurer"),
        userConsentRepository = DefaultUserConsentRepository(client, baseUrl),
        localConsentProvider = DefaultLocalConsentProvider(folder.root.toOkioPath(), KeyStore()),
        assetReader = AssetReader(RuntimeEnvironment.getApplication()),
    )

    @Test
    fun theServersCurrentConsentTextIsShown() = runBlocking {
        val text = repository().getConsentText(ConsentType.DATA_PRIVACY)

        assertEquals("<p>privacy from the server</p>", (text as ConsentText.Html).html)
        assertEquals("2", text.version)
    }

    @Test
    fun aGrantedConsentIsListedAndARevokedOneListedAsRevoked() = runBlocking {
        val repository = repository()

        repository.grantConsent(ConsentType.DATA_PRIVACY, "2")
        val granted = repository.getUserConsents(ConsentType.DATA_PRIVACY).value.single()
        assertEquals(ConsentState.Status.GRANTED to "2", granted.status to granted.version)
        assertEquals("<p>privacy from the server</p>", (granted.consentText as ConsentText.Html).html)

        repository.revokeConsent(ConsentType.DATA_PRIVACY)
        val revoked = repository.getUserConsents(ConsentType.DATA_PRIVACY).value.single()
        assertEquals(ConsentState.Status.REVOKED, revoked.status)
        assertEquals(2, etag)
    }
}
