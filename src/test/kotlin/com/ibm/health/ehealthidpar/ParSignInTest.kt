package com.ibm.health.ehealthidpar

import com.ibm.health.common.http.httpConfig
import com.ibm.health.ehealthid.EHealthIdConfig
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEventType
import com.ibm.health.ehealthid.core.authhistory.HttpAuthHistoryRepository
import com.ibm.health.ehealthid.core.forcedupdate.AppVersionNotAllowedException
import com.ibm.health.ehealthid.core.forcedupdate.HttpForcedUpdateRepository
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import kotlinx.coroutines.flow.emptyFlow
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.OAuthCodeConfig
import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.EHealthIdStepUpHandler
import com.ibm.health.ehealthidpar.core.getAcr
import com.ibm.health.ehealthidpar.core.getId
import com.ibm.health.ehealthidpar.core.getJwtOrNull
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import standin.signin.SignInServer

/** The SDK's sign-in calls against the sign-in stand-in: PAR, code exchange, refresh, broker code, history, version check. */
class ParSignInTest {
    companion object {
        lateinit var server: SignInServer
        private val previous = httpConfig

        @BeforeClass @JvmStatic
        fun start() {
            server = SignInServer.start()
            httpConfig = server.certificate.httpConfig()
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            httpConfig = previous
        }
    }

    private val config = object : EHealthIdConfig() {
        override val clientId = "de.evvetia.app"
        override val brokerHost = server.brokerHost
        override val idpBaseUrl = server.idpBaseUrl
        override val deviceManagementUrl = server.deviceManagementUrl
        override val redirectUri = "de.evvetia.app://oauth"
        override val isPkv = false
        override fun reAuthHandler() = object : ReAuthHandler {
            override suspend fun reAuth(): SessionToken? = null
        }
        override fun stepupHandler() = object : EHealthIdStepUpHandler {
            override suspend fun stepUp(essentialAcrLevels: List<EHealthIdAcrLevel>): SessionToken = error("not asked")
        }
        override fun fidoAuthRepo() = error("not asked")
        override fun eIDService() = error("not asked")
        override fun nfcProvider() = error("not asked")
        override val userInteractionEvents = emptyFlow<Unit>()
        override fun uiStringResolver() = error("not asked")
    }
    private val deps = EHealthIdParDependencies(config)
    private val environment = EHealthIdEnvironment(config)

    /** What the SDK's registration flow does at the broker once the PAR is pushed (the FIDO step runs on the device). */
    private suspend fun register(requestUri: String): Pair<String, String> {
        val client = deps.noSessionClient
        suspend fun location(url: String) = client.get(url).headers[HttpHeaders.Location]!!
        val flowUrl = location("https://${server.brokerHost}/register-user?request_uri=$requestUri&client_id=de.evvetia.app")
        val consents = client.get(flowUrl).bodyAsText() // ask-consent
        assertEquals(true, consents.contains("terms-of-use"))
        val offer = client.post(flowUrl) { // ConsentRequestBody, then register-fido with the new user's id
            setBody("""{"acceptedConsents":"[{\"type\":\"terms-of-use\",\"version\":\"1\"},{\"type\":\"privacy-notice\",\"version\":\"1\"}]"}""")
        }.bodyAsText()
        val done = client.post(flowUrl) { setBody("""{"app_information":{}}""") } // the device information; done
        return offer to location(done.headers[HttpHeaders.Location]!!)
    }

    @Test
    fun pushedRequestThenCodeExchangeThenRefresh() = runBlocking {
        val request = AuthCodeRequest(deps.environment.authConfig)
        val parData = deps.parRepo.getParData(request)

        val (registration, redirect) = register(parData.requestUri)
        val token = deps.parRepo.getSessionToken(redirect, parData)
        val userId = token.getJwtOrNull()!!.json["sub"]!!.jsonPrimitive.content
        assertEquals(true, registration.contains(userId))
        assertEquals(EHealthIdAcrLevel.GEMATIK_LOA_HIGH, token.getAcr())
        assertNotNull(token.getJwtOrNull().getId())

        // the session renews through the refresh token; a used refresh token is refused
        deps.authStateRepo.setLoggedIn(token)
        val renewed = deps.sessionDelegate.refreshSession()!!
        assertNotEquals(token.accessToken, renewed.accessToken)
        assertThrows(Exception::class.java) { runBlocking { deps.parRepo.getSessionToken(redirect, parData) } }

        // a signed-in session gets a further code from the broker without a new login
        val again = deps.parRepo.getSessionToken(OAuthCodeConfig("de.evvetia.app", "de.evvetia.app://oauth", listOf("openid")))
        assertEquals(userId, again.getJwtOrNull()!!.json["sub"]!!.jsonPrimitive.content)

        // the signed-in user's history: newest first, filtered by type
        val history = HttpAuthHistoryRepository(deps.sessionClient, environment, AcceptAllCookiesStorage())
        assertEquals(
            listOf(AuthHistoryEventType.AUTHENTICATION_SUCCESS, AuthHistoryEventType.FIDO_CREATED, AuthHistoryEventType.DEVICE_REGISTERED),
            history.getAuthHistory(null, listOf(AuthHistoryEventType.ACCOUNT_CREATED), 0, 3).map { it.eventType },
        )
        assertEquals(1, history.getAuthHistory(listOf(AuthHistoryEventType.ACCOUNT_CREATED), null, 0, 10).size)
    }

    @Test
    fun versionCheckRefusesAnAppBelowTheServersMinimum(): Unit = runBlocking {
        val check = HttpForcedUpdateRepository(deps.noSessionClient, environment)
        check.checkVersionAllowed("de.evvetia.app", "1.4.0", "1", "35", "android")
        server.minAppVersion = "1.10"
        try {
            assertThrows(AppVersionNotAllowedException::class.java) {
                runBlocking { check.checkVersionAllowed("de.evvetia.app", "1.4.0", "1", "35", "android") }
            }
        } finally {
            server.minAppVersion = "0"
        }
    }
}
