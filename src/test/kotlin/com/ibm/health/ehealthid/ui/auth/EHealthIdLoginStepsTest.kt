package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.getcapacitor.JSObject
import com.getcapacitor.MessageHandler
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginResult
import com.ibm.health.common.http.httpConfig
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import de.evvetia.app.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.signin.SignInServer

/** The steps a login asks besides the method, from viewAuthentication after a registration, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class EHealthIdLoginStepsTest {
    companion object {
        /**
         * Assigned in start before any test runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var server: SignInServer
        /**
         * Captured when the companion is initialized, before start replaces the global, so stop
         * can put the earlier settings back for later test classes.
         */
        private val previous = httpConfig

        @BeforeClass @JvmStatic
        fun start() {
            server = SignInServer.start(8443) // the port capacitor.config.json names
            server.identificationMethods = emptyList() // registered without identification
            httpConfig = server.certificate.httpConfig()
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            httpConfig = previous
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The health-ID PIN set by registered(); the renewal test enters it once more to authenticate
     * before choosing a new one.
     */
    private val pin = "159357"

    @After
    fun defaults() {
        server.askGematikUsageApproval = false
        server.registrationConsents = mapOf("terms-of-use" to "1", "privacy-notice" to "1")
    }

    @Test
    fun anExpiredDeviceIsRenewedThroughTheSdkScreensAndTheLoginEndsWithTokens() {
        // A zero lifetime makes the device registered just below expire at once; the longer
        // lifetime set right after applies to the renewed device.
        server.deviceLifetime = Duration.ZERO
        val call = registered()
        server.deviceLifetime = Duration.ofDays(365)
        // Logging out first makes the next viewAuthentication run a login instead of ending with
        // the registration's session.
        call("sessionLogout")
        // The !! holds because the closure returns an activity only for viewAuthentication.
        val login = call("viewAuthentication")!!
        tap(hasText("s_idp_health_id_renew_cta"))
        // the renewal first asks to authenticate, under the client's name the login stored
        advanceUntil { shows(hasContentDescription("s_idp_login_client_name de.evvetia.app")) }
        type("s_idp_login_healthid_pin", pin)
        tap(hasTestTag("VerifyPinContinue"))
        // then a new health-ID PIN for the renewed device, with which the login starts again
        type("s_idp_registration_define_ehealthid_first_input", "246813")
        type("s_idp_registration_define_ehealthid_second_input", "246813")
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        tap(hasText("s_idp_common_skip")) // no biometrics
        tap(hasText("s_idp_common_done")) // access renewed
        type("s_idp_login_healthid_pin", "246813")
        tap(hasTestTag("VerifyPinContinue"))
        // The activity's result code is read through its Robolectric shadow only once it is
        // finishing.
        advanceUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertNotNull(eHealthIdParDeps.authStateRepo.sessionToken.value)
    }

    @Test
    fun aChangedConsentAndTheGematikUsageApprovalAreAskedDuringTheLoginThatEndsWithTokens() {
        val call = registered()
        // Only terms-of-use changes version after registration, so the login asks for that single
        // consent, answered by the checkbox and continue taps below.
        server.registrationConsents = mapOf("terms-of-use" to "2", "privacy-notice" to "1")
        server.askGematikUsageApproval = true
        call("sessionLogout")
        val login = call("viewAuthentication")!!
        type("s_idp_login_healthid_pin", pin)
        tap(hasTestTag("VerifyPinContinue"))
        tap(hasTestTag("ConsentCheckbox") and hasContentDescription("terms-of-use"))
        tap(hasTestTag("ContinueButtonterms-of-use"))
        tap(hasText("s_idp_ti_decision_high_level_cta_yes"))
        // then the app signs the new SSO session's id (no screen), which the stand-in checks before the tokens
        advanceUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertNotNull(eHealthIdParDeps.authStateRepo.sessionToken.value)
    }

    /** Starts the app as a user's device does and registers through the SDK's screens; the plugin call it returns opens the SDK's activity, if any. */
    private fun registered(): (String) -> EHealthIdAuthActivity? {
        startOnADevice(server.certificate.certificate)
        // setup() takes the activity through create, start and resume, so its Capacitor bridge and
        // plugins exist.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plugin = main.bridge.getPlugin("EHealthIDPlugin")
        // Plugin responses are dropped; the tests read results from the activities and the
        // auth-state repository instead.
        val web = object : MessageHandler(main.bridge, main.bridge.webView, null) {
            override fun sendResponseMessage(call: PluginCall, successResult: PluginResult?, errorResult: PluginResult?) = Unit
        }
        // Each call gets a fresh PluginCall with an empty JSObject and the method name as its id.
        // Robolectric only records the activity that viewAuthentication starts for result, so the
        // closure builds EHealthIdAuthActivity from the intent recorded on MainActivity's shadow
        // and returns it.
        val call = { method: String ->
            plugin.invoke(method, PluginCall(web, "EHealthIDPlugin", method, method, JSObject()))
            if (method == "viewAuthentication") Robolectric.buildActivity(EHealthIdAuthActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get() else null
        }
        call("initSdk")
        val registration = call("viewAuthentication")!!
        tap(hasText("s_idp_registration_register_now"))
        for (consent in server.registrationConsents.keys) {
            tap(hasTestTag("ConsentCheckbox") and hasContentDescription(consent))
            tap(hasTestTag("ContinueButton$consent"))
        }
        type("s_idp_registration_define_ehealthid_first_input", pin)
        type("s_idp_registration_define_ehealthid_second_input", pin)
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        tap(hasText("s_idp_common_skip"))
        tap(hasText("s_idp_common_done"))
        // Registration ends when its activity finishes; the closure is then reused for logout and
        // login.
        advanceUntil { registration.isFinishing }
        return call
    }

    /**
     * Uses the shared extension, which steps the compose clock in 100 ms slices up to 300 times
     * and throws after printing the screens if done never holds.
     */
    private fun advanceUntil(done: () -> Boolean) = compose.advanceUntil(done = done)

    private fun shows(matcher: SemanticsMatcher) = compose.shows(matcher)

    /**
     * Waits for the node because screens appear only after navigation and network replies;
     * scrolling first reaches nodes below the visible area.
     */
    private fun tap(matcher: SemanticsMatcher) {
        advanceUntil { shows(matcher) }
        compose.onNode(matcher).performScrollTo().performClick()
    }

    /**
     * The description can match more than the editable node, so the text goes to the node that
     * also accepts text input.
     */
    private fun type(field: String, text: String) {
        advanceUntil { shows(hasContentDescription(field)) }
        compose.onNode(hasContentDescription(field) and hasSetTextAction()).performScrollTo().performTextInput(text)
    }
}
