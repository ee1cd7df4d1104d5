package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import android.app.KeyguardManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.getcapacitor.JSObject
import com.getcapacitor.MessageHandler
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginHandle
import com.getcapacitor.PluginResult
import com.ibm.epa.smartcard.StandInCardShadow
import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.http.httpConfig
import com.ibm.health.ehealthidpar.core.getJwtOrNull
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import de.evvetia.app.MainActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowWebView
import standin.egk.StandInEgk
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer
import java.time.Duration

/** The SDK's login screens as the plugin opens them, walked against the sign-in stand-in, its card and eID service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardShadow::class])
class EHealthIdAuthActivityTest {
    companion object {
        lateinit var server: SignInServer
        private val previous = httpConfig

        @BeforeClass @JvmStatic
        fun start() {
            server = SignInServer.start(8443) // the port capacitor.config.json names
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

    private val pin = "159357"
    private val can = "314159"
    private val card = StandInEgk(can).also { StandInCardShadow.card = it } // its PIN: 123456
    private lateinit var main: MainActivity
    private lateinit var plugin: PluginHandle

    /** The app started as its launcher starts it on a device with a screen lock that reads cards; the SDK set up by initSdk. */
    private fun startApp() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"; versionName = "124.0.6367.82"
        })
        StandInAndroidKeyStore.install()
        // The installed app's signing certificate (the FIDO facet id is derived from it) and a device with a screen lock that reads cards
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            Shadow.newInstanceOf(SigningInfo::class.java).also {
                Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(server.certificate.certificate.encoded)))
            }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        ActivityTrackerCallbacks.initialized = false
        AndroidDependenciesInitializer().create(app)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        plugin = main.bridge.getPlugin("EHealthIDPlugin")
        call("initSdk")
    }

    private fun call(method: String) {
        val web = object : MessageHandler(main.bridge, main.bridge.webView, null) {
            override fun sendResponseMessage(call: PluginCall, successResult: PluginResult?, errorResult: PluginResult?) = Unit
        }
        plugin.invoke(method, PluginCall(web, "EHealthIDPlugin", method, method, JSObject()))
    }

    /** The SDK's screens in the activity that viewAuthentication starts. */
    private fun viewAuthentication(): EHealthIdAuthActivity {
        call("viewAuthentication")
        return Robolectric.buildActivity(EHealthIdAuthActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
    }

    /** The registration up to the identification: register now, the consents, one screen each. */
    private fun registerNow() {
        tap(hasText("s_idp_registration_register_now"))
        for (consent in listOf("terms-of-use", "privacy-notice")) {
            tap(hasTestTag("ConsentCheckbox") and hasContentDescription(consent))
            tap(hasTestTag("ContinueButton$consent"))
        }
    }

    /** The card's CAN and [cardPin] typed in, the card held to the reader until [done]. */
    private fun readCard(cardPin: String, done: () -> Boolean) {
        type("card_egk_can_input_label", can)
        tap(hasText("card_egk_common_continue_cta"))
        type("card_egk_pin_input_label", cardPin)
        tap(hasText("card_egk_common_continue_cta"))
        val tag = Tag.createMockTag(byteArrayOf(1), intArrayOf(3), arrayOf(Bundle()), 0L) // ISO-DEP
        advanceUntil { shadowOf(NfcAdapter.getDefaultAdapter(main)).dispatchTagDiscovered(tag); done() }
    }

    @Test
    fun registrationWithTheHealthCardThenLoginWithTheHealthIdPinStoreTheSession() {
        startApp()
        val login = viewAuthentication()
        registerNow()
        // the health-ID PIN, chosen and confirmed
        type("s_idp_registration_define_ehealthid_first_input", pin)
        type("s_idp_registration_define_ehealthid_second_input", pin)
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        tap(hasText("s_idp_common_skip")) // no biometrics
        tap(hasText("s_idp_egk"))
        tap(hasText("s_idp_registration_identification"))
        readCard("123456") { shows(hasText("s_idp_common_done")) }
        tap(hasText("s_idp_common_done")) // registration completed
        advanceUntil { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val token = eHealthIdParDeps.sessionDelegate.sessionToken
        assertNotNull(token)
        assertEquals(token, eHealthIdParDeps.authStateRepo.sessionToken.value)
        // the insurance number the card's certificate names
        assertEquals(card.insuranceNumber, token!!.getJwtOrNull()!!.json["urn:telematik:claims:id"]!!.jsonPrimitive.content)

        // logged out, the next login asks for the health-ID PIN, the default login option the registration stored
        call("sessionLogout")
        val again = viewAuthentication()
        type("s_idp_login_healthid_pin", pin)
        tap(hasTestTag("VerifyPinContinue"))
        advanceUntil { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertNotNull(eHealthIdParDeps.authStateRepo.sessionToken.value)
    }

    /** Lets the screens, the navigation (debounced on the compose clock), the main looper's delays and the server's answers move on. */
    private fun advanceUntil(done: () -> Boolean) {
        repeat(300) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(50)
        }
        val roots = compose.onAllNodes(isRoot())
        roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString(Int.MAX_VALUE)) }
        throw AssertionError("not reached")
    }

    private fun shows(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun tap(matcher: SemanticsMatcher) {
        advanceUntil { shows(matcher) }
        compose.onNode(matcher).apply { runCatching { performScrollTo() } }.performClick() // a button below the scrolled part
    }

    /** Types [text] into [field] (its label; a hint may follow) once it is there (a sheet moving in replaces its nodes: typed again then). */
    private fun type(field: String, text: String) = advanceUntil {
        val matcher = hasContentDescription(field, substring = true) and hasSetTextAction()
        shows(matcher) && runCatching { compose.onNode(matcher).performScrollTo().performTextInput(text) }.isSuccess
    }
}
