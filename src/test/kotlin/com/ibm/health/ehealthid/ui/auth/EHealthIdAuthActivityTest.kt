package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import android.app.KeyguardManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.widget.TextView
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
import com.getcapacitor.PluginResult
import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.DefaultAccessTokenFlow
import com.ibm.health.common.oidc.verifyAuthCodeRedirect
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ui.ArbitraryIntentLauncherActivity
import de.evvetia.app.MainActivity
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowWebView
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer

/** The SDK's login screens as the plugin opens them, walked against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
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

    private val app get() = RuntimeEnvironment.getApplication()

    /** Registers through the plugin's viewAuthentication; gives the plugin's calls. */
    private fun registered(): (String) -> Unit {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"; versionName = "124.0.6367.82"
        })
        StandInAndroidKeyStore.install()
        // The installed app's signing certificate (the FIDO facet id is derived from it) and a device with a screen lock that reads cards
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            Shadow.newInstanceOf(SigningInfo::class.java).also {
                Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(server.certificate.certificate.encoded)))
            }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        ActivityTrackerCallbacks.initialized = false
        AndroidDependenciesInitializer().create(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plugin = main.bridge.getPlugin("EHealthIDPlugin")
        val web = object : MessageHandler(main.bridge, main.bridge.webView, null) {
            override fun sendResponseMessage(call: PluginCall, successResult: PluginResult?, errorResult: PluginResult?) = Unit
        }
        fun call(method: String) = plugin.invoke(method, PluginCall(web, "EHealthIDPlugin", method, method, JSObject()))
        call("initSdk")
        call("viewAuthentication")
        val intent = shadowOf(main).nextStartedActivityForResult.intent

        val login = Robolectric.buildActivity(EHealthIdAuthActivity::class.java, intent).setup().get()
        tap(hasText("s_idp_registration_register_now"))
        // the registration consents, one screen each: accepted, continued
        for (consent in listOf("terms-of-use", "privacy-notice")) {
            tap(hasTestTag("ConsentCheckbox") and hasContentDescription(consent))
            tap(hasTestTag("ContinueButton$consent"))
        }
        // the health-ID PIN, chosen and confirmed
        type("s_idp_registration_define_ehealthid_first_input", pin)
        type("s_idp_registration_define_ehealthid_second_input", pin)
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        tap(hasText("s_idp_common_skip")) // no biometrics
        tap(hasText("s_idp_common_done")) // registration completed
        advanceUntil { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val token = eHealthIdParDeps.sessionDelegate.sessionToken
        assertNotNull(token)
        assertEquals(token, eHealthIdParDeps.authStateRepo.sessionToken.value)
        return ::call
    }

    @Test
    fun registrationAndLoginWithTheHealthIdPinStoreTheSession() {
        val call = registered()
        // logged out, the next login asks for the health-ID PIN, the default login option the registration stored
        call("sessionLogout")
        call("viewAuthentication")
        val again = Robolectric.buildActivity(EHealthIdAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        type("s_idp_login_healthid_pin", pin)
        tap(hasTestTag("VerifyPinContinue"))
        advanceUntil { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertNotNull(eHealthIdParDeps.authStateRepo.sessionToken.value)
    }

    @Test
    fun anotherAppsLinkGivesItsAuthCodeAfterTheHealthIdPin() {
        registered()
        val deps = eHealthIdParDeps
        // another app's pushed request at the sign-in service
        val config = deps.environment.authConfig.copy(clientId = "other.app", redirectUri = Url("other.app://cb"))
        val request = AuthCodeRequest(config)
        val result = exchange(runBlocking { deps.parRepo.getParData(request) }.requestUri) { auth ->
            type("s_idp_login_healthid_pin", pin)
            tap(hasTestTag("VerifyPinContinue"))
            advanceUntil { auth.isFinishing }
        }
        advanceUntil { result.isCompleted }
        // the code is that app's: its token request (with its PKCE verifier) gets its tokens
        val redirect = Url(result.getCompleted())
        val tokens = runBlocking { DefaultAccessTokenFlow(deps.noSessionClient).authCodeGrant(config, verifyAuthCodeRedirect(redirect, request)) }
        assertEquals("other.app", Jws(tokens.accessToken).json["aud"]!!.jsonPrimitive.content)

        // a request the service doesn't know: the SDK's alert for an expired request
        exchange("urn:ietf:params:oauth:request_uri:unknown") { advanceUntil { ShadowDialog.getLatestDialog()?.isShowing == true } }
        assertEquals("s_idp_authenticator_timeout_alert_text", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** Hands another app's link to the SDK, whose screens open through its intent launcher; [user] acts on them. */
    private fun exchange(requestUri: String, user: (EHealthIdAuthActivity) -> Unit): Deferred<String> {
        val link = URLBuilder(server.idpBaseUrl).apply { parameters.append("request_uri", requestUri); parameters.append("client_id", "other.app") }.buildString()
        val result = MainScope().async { DefaultEhidUriParExchanger().exchangeUriPar(link) }
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = Robolectric.buildActivity(ArbitraryIntentLauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val intent = shadowOf(app).nextStartedActivity
        val auth = Robolectric.buildActivity(EHealthIdAuthActivity::class.java, intent).setup().get()
        user(auth)
        if (auth.isFinishing) shadowOf(launcher).receiveResult(intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        return result
    }

    /** Lets the screens, the navigation (debounced on the compose clock) and the server's answers move on. */
    private fun advanceUntil(done: () -> Boolean) {
        repeat(300) {
            compose.mainClock.advanceTimeBy(100)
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
        compose.onNode(matcher).performScrollTo().performClick()
    }

    private fun type(field: String, text: String) {
        advanceUntil { shows(hasContentDescription(field)) }
        compose.onNode(hasContentDescription(field) and hasSetTextAction()).performScrollTo().performTextInput(text)
    }
}
