/*
 * Tests the consent repository that ConsentManagementDependencies builds, against a SignInServer
 * started once per class. The companion starts the server and swaps the global httpConfig for one
 * that trusts the server's certificate and routes its hosts to it, then restores the previous
 * config when the class ends. setUp repeats app start before each test, installs the keystore and
 * wires the UI and consent dependencies. signIn walks the registration redirects by hand to get a
 * session token. The tests read the current text without signing in, then grant, list, revoke and
 * list again.
 */
package com.ibm.health.common.consent

import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.consent.di.ConsentManagementConfig
import com.ibm.health.common.consent.di.ConsentManagementDependencies
import com.ibm.health.common.consent.di.consentManagementDeps
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.IbmEnvironment
import com.ibm.health.common.oidc.IbmServiceBaseHost
import com.ibm.health.common.utils.AssetReader
import com.ibm.health.ehealthid.ui.EHealthIdUiDependencies
import com.ibm.health.ehealthid.ui.auth.hostsHere
import com.ibm.health.ehealthid.ui.auth.uiConfig
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer

/** The consent backend of the sign-in stand-in, through the repository ConsentManagementDependencies builds. */
@RunWith(RobolectricTestRunner::class)
class ConsentGrantRevokeTest {
    companion object {
        lateinit var server: SignInServer
        /**
         * This value is captured when the companion initializes, before start() replaces
         * httpConfig, so stop() can hand later test classes the config they expect.
         */
        private val previous = httpConfig

        @BeforeClass @JvmStatic
        fun start() {
            server = SignInServer.start()
            httpConfig = server.certificate.httpConfig(server.hostsHere()) // the consent backend's host is the environment's
            server.identificationMethods = emptyList() // registered without identification
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            httpConfig = previous
        }
    }

    @Before
    fun setUp() {
        ActivityTrackerCallbacks.initialized = false // a new process
        AndroidDependenciesInitializer().create(RuntimeEnvironment.getApplication()) // what app start runs
        StandInAndroidKeyStore.install()
        // sessionDelegate() is a function, so eHealthIdParDeps is read only when the repository
        // asks for it, not when the config object is built.
        eHealthIdUiDeps = EHealthIdUiDependencies(server.uiConfig())
        consentManagementDeps = ConsentManagementDependencies(object : ConsentManagementConfig {
            override val baseHost = IbmServiceBaseHost(IbmEnvironment.DEV)
            override val insuranceProvider = "insurer"
            override fun sessionDelegate() = eHealthIdParDeps.sessionDelegate
            override fun assetReader() = AssetReader(RuntimeEnvironment.getApplication())
            override fun consentManagementRepository() = null
        })
    }

    /** A user registered at the stand-in and signed in, as the login flow leaves the session. */
    private suspend fun signIn() {
        // The PAR request yields a request URI. register-user answers with a redirect to the flow
        // URL, which is fetched and then posted the accepted consents. Two more redirects from the
        // flow lead to the URL that getSessionToken turns into a token, and setLoggedIn stores it.
        // The client without a session is used throughout because none exists yet.
        val deps = eHealthIdParDeps
        val parData = deps.parRepo.getParData(AuthCodeRequest(deps.environment.authConfig))
        // Redirects are followed by hand, one Location header at a time. The !! makes a missing
        // redirect fail the test right at that step.
        suspend fun location(url: String) = deps.noSessionClient.get(url).headers[HttpHeaders.Location]!!
        val flow = location("https://${server.brokerHost}/register-user?request_uri=${parData.requestUri}&client_id=de.evvetia.app")
        deps.noSessionClient.get(flow)
        deps.noSessionClient.post(flow) {
            // The value of acceptedConsents is itself a JSON array written as a string, hence the
            // escaped quotes inside it.
            setBody("""{"acceptedConsents":"[{\"type\":\"terms-of-use\",\"version\":\"1\"},{\"type\":\"privacy-notice\",\"version\":\"1\"}]"}""")
        }
        deps.authStateRepo.setLoggedIn(deps.parRepo.getSessionToken(location(location(flow)), parData))
    }

    @Test
    fun theServersCurrentConsentTextIsShown() = runBlocking {
        // No signIn() here: reading the current text needs no session.
        val text = consentManagementDeps.consentManagementRepository.getConsentText(ConsentType.DATA_PRIVACY)

        assertEquals("<html><body><p>DATA-PRIVACY</p></body></html>", (text as ConsentText.Html).html)
        assertEquals("1", text.version)
    }

    @Test
    fun aGrantedConsentIsListedAndARevokedOneListedAsRevoked() = runBlocking {
        signIn()
        val repository = consentManagementDeps.consentManagementRepository

        // The version passed here is the "1" that the text check above reads from the server.
        repository.grantConsent(ConsentType.DATA_PRIVACY, "1")
        val granted = repository.getUserConsents(ConsentType.DATA_PRIVACY).value.single()
        assertEquals(ConsentState.Status.GRANTED to "1", granted.status to granted.version)
        assertEquals("<html><body><p>DATA-PRIVACY</p></body></html>", (granted.consentText as ConsentText.Html).html)

        // the revocation changes the stored consent (PUT with the ETag of the consent read before it)
        repository.revokeConsent(ConsentType.DATA_PRIVACY)
        // The history lists the newest entry first, so the revocation comes before the earlier
        // grant.
        val revoked = repository.getUserConsents(ConsentType.DATA_PRIVACY).value.single()
        assertEquals(ConsentState.Status.REVOKED, revoked.status)
        assertEquals(listOf(ConsentState.Status.REVOKED, ConsentState.Status.GRANTED), revoked.history.map { it.status })
    }
}
