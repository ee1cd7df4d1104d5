/*
 * Tests the OAuth and OIDC client against a JDK HttpServer on a free local port, whose /token
 * handler records each request's form parameters in forms. It covers the authorization code grant
 * with PKCE and nonce checks, and the check of the redirect's state. It also covers the UI-less
 * code flow following server redirects to the app's callback, and the OAuth client plugin
 * refreshing a session after a 401 and retrying. Each test registers only the contexts it needs.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.jose.signCompactJws
import com.ibm.health.common.crypto.key.EcKeySpec
import com.sun.net.httpserver.HttpServer
import com.ibm.health.common.http.JvmDefaultHttpConfig
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.parseQueryString
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OAuthTokenTest {
    /**
     * Started at construction. Port 0 picks a free port, which baseUrl reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val forms = mutableListOf<Map<String, String>>()
    private val client = JvmDefaultHttpConfig().ktorClient()

    @After
    fun stop() {
        server.stop(0)
        client.close()
    }

    /**
     * Each request's URL-encoded form is stored as a map with one value per name; single() fails
     * the handler if a name repeats. The JSON lambda runs per request, so its answer can change
     * between calls.
     */
    private fun tokenEndpoint(json: () -> String) {
        server.createContext("/token") { exchange ->
            forms += parseQueryString(exchange.requestBody.readBytes().decodeToString()).entries()
                .associate { it.key to it.value.single() }
            val body = json().encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /**
     * A compact JWS whose payload holds only the nonce, signed with a freshly generated P-256 key.
     */
    private fun idToken(nonce: String) =
        EcKeySpec.NistP256secp256r1.generate().signCompactJws("""{"nonce":"$nonce"}""".encodeToByteArray())

    @Test
    fun `the code grant sends code and PKCE verifier and accepts only an ID token with the request's nonce`() = runBlocking<Unit> {
        val config = OAuthConfig("app", "app://callback", "$baseUrl/token")
        val request = AuthCodeRequest(config)
        // A var because the token lambda reads it on each request. Changing it below makes the
        // server return a token with a different nonce.
        var nonce = request.nonce
        tokenEndpoint { """{"access_token":"at","refresh_token":"rt","expires_in":300,"id_token":"${idToken(nonce)}"}""" }
        // The callback as the provider would send it, carrying a code and the request's state.
        val redirect = URLBuilder("app://callback").apply {
            parameters.append("code", "the-code")
            parameters.append("state", request.state)
        }.build()

        // verifyAuthCodeRedirect checks the state, then the grant sends the code to the token
        // endpoint.
        val response = DefaultAccessTokenFlow(client).authCodeGrant(config, verifyAuthCodeRedirect(redirect, request))

        assertEquals("at", response.toSessionToken(null).accessToken)
        assertEquals("rt", response.toSessionToken(null).refreshToken)
        // forms.last() is the form sent by this grant's token request.
        assertEquals("authorization_code", forms.last()["grant_type"])
        assertEquals("the-code", forms.last()["code"])
        assertEquals(request.verifier!!.verifier, forms.last()["code_verifier"])
        // The challenge in the request URL must be the SHA-256 challenge of the verifier sent to
        // the token endpoint.
        assertEquals(request.verifier!!.toChallengeSha256().challenge, request.url.parameters["code_challenge"])

        nonce = "another"
        // Same redirect, but the ID token now carries the nonce "another", so the grant must throw
        // OidcException.
        assertThrows(OidcException::class.java) {
            runBlocking { DefaultAccessTokenFlow(client).authCodeGrant(config, verifyAuthCodeRedirect(redirect, request)) }
        }
        val foreignRedirect = URLBuilder(redirect).apply { parameters["state"] = "forged" }.build()
        // A state different from the request's is rejected while verifying the redirect.
        assertThrows(OAuthStateVerificationException::class.java) { verifyAuthCodeRedirect(foreignRedirect, request) }
    }

    @Test
    fun `the UI-less code flow follows the provider's redirects to the app's redirect URI and reports its errors`() = runBlocking<Unit> {
        // null makes /login redirect with a code, while a string makes it redirect with error=
        // instead.
        var error: String? = null
        // Passes the state on to /login with a 302. A length of -1 means no response body.
        server.createContext("/auth") { exchange ->
            val state = parseQueryString(exchange.requestURI.rawQuery)["state"]
            exchange.responseHeaders.add("Location", "/login?state=$state")
            exchange.sendResponseHeaders(302, -1)
        }
        server.createContext("/login") { exchange ->
            val state = parseQueryString(exchange.requestURI.rawQuery)["state"]
            val result = error?.let { "error=$it" } ?: "code=c0de"
            // Redirects to the app's callback URI, where the requester has to take the result from
            // the URL.
            exchange.responseHeaders.add("Location", "app://callback?$result&state=$state")
            exchange.sendResponseHeaders(302, -1)
        }
        val config = OAuthConfig("app", "app://callback", "$baseUrl/token", authCodeBaseUrlString = "$baseUrl/auth")
        val flow = DefaultAuthCodeFlow(UiLessAuthCodeRequester(client))

        assertEquals("c0de", flow.getAuthCode(config).authCode)

        error = "access_denied"
        // The provider's error parameter must arrive in the exception's error field.
        val thrown = assertThrows(OidcAuthException::class.java) { runBlocking { flow.getAuthCode(config) } }
        assertEquals("access_denied", thrown.error)
    }

    @Test
    fun `a 401 makes the OAuth client refresh the session and retry with the new access token`() = runBlocking<Unit> {
        tokenEndpoint { """{"access_token":"new","refresh_token":"rt2"}""" }
        server.createContext("/api") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer new"
            val body = (if (authorized) "ok" else "denied").encodeToByteArray()
            if (!authorized) exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
            exchange.sendResponseHeaders(if (authorized) 200 else 401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // reAuth returns null, so only the refresh path can make the request succeed.
        val delegate = SimpleSessionDelegate(
            OAuthRefreshService(client, "$baseUrl/token", "app"),
            object : ReAuthHandler {
                override suspend fun reAuth(): SessionToken? = null
            },
            Mutex(),
        )
        delegate.sessionToken = SessionToken(accessToken = "old", refreshToken = "rt")

        // The first call with "old" gets a 401. The plugin then refreshes, and the retry with
        // "new" gets a 200.
        val response = client.config { installOAuth(delegate) }.get(Url("$baseUrl/api"))

        assertEquals("ok", response.bodyAsText())
        // Exactly one token request was made: a refresh_token grant carrying the client id and the
        // old refresh token.
        assertEquals(mapOf("grant_type" to "refresh_token", "client_id" to "app", "refresh_token" to "rt"), forms.single())
        // The delegate now holds the new token pair.
        assertEquals("rt2", delegate.sessionToken?.refreshToken)
    }
}
