package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties.Error
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.governikus.ausweisapp2.StandInSdkService
import com.ibm.health.common.navigation.android.ContextualNavigator
import com.ibm.health.common.navigation.android.compose.EmptyScreenNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.smartCardDeps
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.EHealthIdUiConfig
import com.ibm.health.ehealthid.ui.EHealthIdUiDependencies
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.ComposeNavWrapperActivity
import com.ibm.health.ui.DefaultComposeContentWrapper
import com.ibm.health.ui.config.huiDeps
import com.sun.net.httpserver.HttpServer
import io.ktor.http.Url
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.keystore.StandInAndroidKeyStore
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The eID login as the SDK builds it, its screens shown by the program's Compose host and answered
 * there, against the stand-in SDK service and its card.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultEIDFlowTest {
    /**
     * An empty rule launches no activity; it finds nodes in the hosts that startLogin builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Port 0 lets the system pick a free port when the server is created; base is a getter that
     * reads that port back, so every URL built from it reaches this server.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val base get() = "http://localhost:${server.address.port}"

    @Before
    fun setUp() {
        // The refresh address in this token is where each test's result URL points, with
        // ResultMajor appended.
        serve("/eid/tctoken", "<TCTokenType><RefreshAddress>$base/refresh</RefreshAddress></TCTokenType>")
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric binds no real services, so the binder from onBind is registered for this
        // exact intent and handed back when the flow binds with it.
        val intent = Intent("com.governikus.ausweisapp2.START_SERVICE").setPackage(app.packageName)
        val service = Robolectric.buildService(StandInSdkService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, StandInSdkService::class.java), service.onBind(intent),
        )
        // Every test starts with this card; the transport PIN test replaces it before calling
        // startLogin.
        StandInSdkService.card = StandInSdkService.Card(pin = "123456", can = "654321", puk = "1234567890")
        // what app start does (Robolectric creates no content providers)
        ActivityTrackerCallbacks.initialized = false // a new process
        AndroidDependenciesInitializer().create(RuntimeEnvironment.getApplication()) // what app start runs
        StandInAndroidKeyStore.install()
        // Replaces the global UI dependencies with settings pointing at the local server;
        // startLogin reads them back through eHealthIdUiDeps.
        eHealthIdUiDeps = EHealthIdUiDependencies(object : EHealthIdUiConfig() {
            override val application: Application = app
            override val clientId = "de.evvetia.app"
            override val redirectUri = "de.evvetia.app://oauth"
            override val idpBaseUrl = base
            override val brokerHost = "localhost"
            override val deviceManagementUrl = "$base/devices"
            override val isPkv = false
        })
    }

    /** The hosts of the logins, closed at the end as the app closes them once the login goes on. */
    private val hosts = mutableListOf<ActivityController<ComposeNavWrapperActivity>>()

    @After
    fun tearDown() {
        // Stops the server without delay, then takes every host through pause, stop and destroy.
        server.stop(0)
        hosts.forEach { it.pause().stop().destroy() }
    }

    /**
     * Each context answers every request under its path with 200 and the fixed body; the declared
     * length is the byte count of the UTF-8 body, not its character count.
     */
    private fun serve(path: String, body: String) = server.createContext(path) { exchange ->
        exchange.sendResponseHeaders(200, body.toByteArray().size.toLong())
        exchange.responseBody.use { it.write(body.toByteArray()) }
    }

    /** Starts the eID login in the program's Compose host; the certificate is confirmed on its sheet. */
    private fun startLogin(type: EIDFlowType = EIDFlowType.Login): Deferred<EIDFlowLoginResult> {
        val app = RuntimeEnvironment.getApplication()
        // A host with an empty start screen; the flow's screens are pushed onto its navigator.
        val host = ComposeNavWrapperActivity.Nav(EmptyScreenNav(), DefaultComposeContentWrapper())
        val navigator = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, host.toIntent(app))
            .setup().also { hosts += it }.get().navigator
        val ui = eHealthIdUiDeps
        val loading = ui.loadingNavigator(navigator)
        // Sub-flows for insurance number, VSNR and e-mail share one loading navigator, and the
        // e-mail flow keeps its saved state in memory.
        val flow = eHealthIdDeps.eIDFlow(
            ui.eIDNavigator(navigator),
            null,
            eHealthIdDeps.insuranceNumberFlow(ui.insuranceNumberNavigator(), loading),
            eHealthIdDeps.vsnrFlow(ui.vsnrNavigator(), loading),
            eHealthIdDeps.emailFlow(
                EHealthIdFlowSavedState(InMemoryStateFlowStore()), ui.emailNavigator(), ui.userMismatchNavigator(), loading,
            ),
            loading,
            huiDeps.dialogNavigator(navigator),
            ui.leaveAppNavigator(navigator),
        )
        // MainScope runs on the main dispatcher, so the login advances only as the main looper is
        // idled.
        val login = MainScope().async {
            ContextualNavigator.with(navigator) {
                // Logs in against base/login with session s1; the transport PIN test serves /login
                // so that the identity check continues with s2.
                flow.login(Url("$base/login"), "s1", null, null, AuthVariant.Login(false), type)
            }
        }
        // The result stays pending after the certificate sheet is confirmed, until the PIN screens
        // are answered.
        waitFor("card_eid_login_id_usage_text")
        compose.onNodeWithText("card_eid_continue").performClick()
        return login
    }

    /** Waits while the main looper's clock runs on (the screens post delayed work). */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * Matches a substring, so the key only has to appear within a node's text.
     */
    private fun waitFor(text: String) =
        waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Types the PIN into the PIN screen and continues. */
    private fun enterPin(pin: String) {
        waitFor("card_eid_entering_eid_pin_text")
        // Expects exactly one text field on the PIN screen; onNode fails if several nodes match.
        compose.onNode(hasSetTextAction()).performTextInput(pin)
        compose.onNodeWithText("card_eid_continue").performClick()
    }

    /**
     * Waits on the looper until the Deferred completes, so runBlocking returns at once; a failed
     * login rethrows its exception here.
     */
    private fun Deferred<EIDFlowLoginResult>.url(): String {
        waitUntil { isCompleted }
        return runBlocking { await() }.url
    }

    @Test
    fun `the PIN entered on the PIN screen finishes the authentication and its result URL reaches the flow`() {
        val login = startLogin()
        enterPin("123456")
        assertEquals("$base/refresh?ResultMajor=ok", login.url())
    }

    @Test
    fun `a wrong PIN shows the PIN screen again with the attempts left`() {
        val login = startLogin()
        enterPin("000000")
        // the PIN screen again, its field in error; the error text (hidden from semantics) tells the attempts left
        waitUntil { compose.onAllNodes(hasSetTextAction() and SemanticsMatcher.keyIsDefined(Error)).fetchSemanticsNodes().isNotEmpty() }
        // One wrong PIN leaves 2 attempts; the count is read from the smart-card state because the
        // error text is hidden from semantics.
        assertEquals(2, (smartCardDeps.state.pinErrorState.value as SmartCardState.PinError.WrongPin).remainingAttempts)
        // The correct PIN on the next try still finishes the same login and its result URL.
        enterPin("123456")
        assertEquals("$base/refresh?ResultMajor=ok", login.url())
    }

    @Test
    fun `the transport PIN is replaced by a new PIN entered twice, and the new PIN then logs in`() {
        // This card holds a transport PIN, which the activation run must replace before any login.
        StandInSdkService.card = StandInSdkService.Card(pin = "54321", can = "654321", puk = "1234567890", transportPin = true)
        // the identity check anew, which the transport PIN asks for, goes on with a new eID session
        serve("/login", """{"action":"eid-login","eidsession":"s2"}""")
        // Activation asks for the transport PIN, then for a new PIN entered twice.
        val activation = startLogin(EIDFlowType.TransportPinActivation)
        waitFor("card_eid_enter_transport_pin_for_identity_card_text")
        compose.onNode(hasSetTextAction()).performTextInput("54321")
        compose.onNodeWithText("card_eid_continue").performClick()
        waitFor("card_eid_define_eid_pin_text")
        // Both fields of the define-PIN screen get the same new PIN; it[0] and it[1] follow the
        // nodes' order in the tree.
        compose.onAllNodes(hasSetTextAction()).let { it[0].performTextInput("135790"); it[1].performTextInput("135790") }
        compose.onNodeWithText("card_eid_save").performClick()
        waitFor("card_eid_identification_pin_change_successful") // after the card's scan
        assertEquals("$base/refresh?ResultMajor=ok", activation.url())
        // A second host and flow on the same card, which now holds the new PIN.
        val login = startLogin()
        enterPin("135790")
        assertEquals("$base/refresh?ResultMajor=ok", login.url())
    }
}
