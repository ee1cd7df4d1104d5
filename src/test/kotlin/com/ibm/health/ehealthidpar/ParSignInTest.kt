package com.ibm.health.ehealthidpar

import com.ibm.health.common.http.httpConfig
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

/** The pushed authorization request, the code exchange and the refresh against the sign-in stand-in. */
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

    private val deps = EHealthIdParDependencies(object : EHealthIdParConfig() {
        override val clientId = "de.evvetia.app"
        override val brokerHost = server.brokerHost
        override val redirectUri = "de.evvetia.app://oauth"
        override val isPkv = false
        override fun reAuthHandler() = object : ReAuthHandler {
            override suspend fun reAuth(): SessionToken? = null
        }
        override fun stepupHandler() = object : EHealthIdStepUpHandler {
            override suspend fun stepUp(essentialAcrLevels: List<EHealthIdAcrLevel>): SessionToken = error("not asked")
        }
    })

    /** What the SDK's registration flow does at the broker once the PAR is pushed (the FIDO step runs on the device). */
    private suspend fun register(requestUri: String): Pair<String, String> {
        val client = deps.noSessionClient
        suspend fun location(url: String) = client.get(url).headers[HttpHeaders.Location]!!
        val flowUrl = location("https://${server.brokerHost}/register-user?request_uri=$requestUri&client_id=de.evvetia.app")
        val offer = client.get(flowUrl).bodyAsText() // register-fido, with the new user's id
        return offer to location(location(flowUrl))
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
    }
}
