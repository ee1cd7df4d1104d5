package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.getcapacitor.JSObject
import com.getcapacitor.MessageHandler
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginHandle
import com.getcapacitor.PluginResult
import com.governikus.ausweisapp2.StandInSdkService
import com.ibm.epa.smartcard.StandInCardShadow
import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.DefaultAccessTokenFlow
import com.ibm.health.common.oidc.verifyAuthCodeRedirect
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthidpar.core.getJwtOrNull
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ui.ArbitraryIntentLauncherActivity
import com.ibm.health.ui.ComposeNavWrapperActivity
import de.evvetia.app.MainActivity
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.egk.StandInEgk
import standin.signin.SignInServer
import standin.signin.User

/** The SDK's login screens as the plugin opens them, walked against the sign-in stand-in, its card and eID service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardShadow::class])
class EHealthIdAuthActivityTest {
    companion object {
        lateinit var server: SignInServer
        private val previous = httpConfig
        private val previousTls = HttpsURLConnection.getDefaultSSLSocketFactory()

        @BeforeClass @JvmStatic
        fun start() {
            server = SignInServer.start(8443) // the port capacitor.config.json names
            httpConfig = server.certificate.httpConfig()
            // the eID service (another program on the device) trusts the server as the device does
            HttpsURLConnection.setDefaultSSLSocketFactory(server.certificate.sslFactory().sslSocketFactory)
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            httpConfig = previous
            HttpsURLConnection.setDefaultSSLSocketFactory(previousTls)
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
        startOnADevice(server.certificate.certificate)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        // the ID card SDK's service (Robolectric binds no manifest service itself) with an ID card on the reader
        val eid = Intent("com.governikus.ausweisapp2.START_SERVICE").setPackage(app.packageName)
        val service = Robolectric.buildService(StandInSdkService::class.java, eid).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(eid, ComponentName(app, StandInSdkService::class.java), service.onBind(eid))
        StandInSdkService.card = StandInSdkService.Card(pin = "123456", can = "654321", puk = "1234567890")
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

    /** A new user's registration up to the identification: register now, the consents (one screen each), the health-ID PIN. */
    private fun registerNow() {
        tap(hasText("s_idp_registration_register_now"))
        for (consent in listOf("terms-of-use", "privacy-notice")) {
            tap(hasTestTag("ConsentCheckbox") and hasContentDescription(consent))
            tap(hasTestTag("ContinueButton$consent"))
        }
        setPin()
    }

    /** The health-ID PIN chosen and confirmed, no biometrics. */
    private fun setPin() {
        type("s_idp_registration_define_ehealthid_first_input", pin)
        type("s_idp_registration_define_ehealthid_second_input", pin)
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        tap(hasText("s_idp_common_skip")) // no biometrics
    }

    /** A new device's health-ID PIN, the registration completed: [activity] ends with a session. */
    private fun choosePin(activity: EHealthIdAuthActivity): JsonObject {
        setPin()
        return completed(activity)
    }

    /** The registration completed: [activity] ends with a session. */
    private fun completed(activity: EHealthIdAuthActivity): JsonObject {
        advanceUntil { activity.isFinishing || shows(hasText("s_idp_common_done")) }
        if (!activity.isFinishing) tap(hasText("s_idp_common_done")) // a new user's registration completed
        return loggedIn(activity)
    }

    /** [activity] ends with a session: the ID token's claims. */
    private fun loggedIn(activity: EHealthIdAuthActivity): JsonObject {
        advanceUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(eHealthIdParDeps.sessionDelegate.sessionToken, eHealthIdParDeps.authStateRepo.sessionToken.value)
        return eHealthIdParDeps.authStateRepo.sessionToken.value!!.getJwtOrNull()!!.json
    }

    /** The eID read: the PIN kind, the provider's certificate confirmed, the ID card's PIN. */
    private fun readEId() {
        tap(hasText("card_eid_six_digit_eid_pin"))
        tap(hasText("card_eid_continue"))
        advanceUntil { shows(hasText("card_eid_login_id_usage_text", substring = true)) }
        tap(hasText("card_eid_continue"))
        advanceUntil { shows(hasText("card_eid_entering_eid_pin_text", substring = true)) }
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        tap(hasText("card_eid_continue"))
    }

    /** The eID chosen to identify with, read. */
    private fun identifyWithTheEId() {
        tap(hasTestTag("NewOptionsEIDId"))
        tap(hasText("s_idp_registration_identification"))
        readEId()
    }

    /** The health card chosen to identify with, read until the registration goes on (a new device: to its health-ID PIN). */
    private fun identifyWithTheCard() {
        tap(hasText("s_idp_egk"))
        tap(hasText("s_idp_registration_identification"))
        readCard("123456") { shows(hasContentDescription("s_idp_registration_define_ehealthid_first_input")) || shows(hasText("s_idp_common_done")) }
    }

    /** The card's CAN and [cardPin] typed in, the card held to the reader until [done]. */
    private fun readCard(cardPin: String, done: () -> Boolean) {
        type("card_egk_can_input_label", can)
        tap(hasText("card_egk_common_continue_cta"))
        holdCard(cardPin, done)
    }

    /** The card's PIN typed in, the card held to the reader until [done]. */
    private fun holdCard(cardPin: String, done: () -> Boolean) {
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
        identifyWithTheCard()
        // the insurance number the card's certificate names
        assertEquals(card.insuranceNumber, completed(login)["urn:telematik:claims:id"]!!.jsonPrimitive.content)

        // logged out, the next login asks for the health-ID PIN, the default login option the registration stored
        call("sessionLogout")
        val again = viewAuthentication()
        type("s_idp_login_healthid_pin", pin)
        tap(hasTestTag("VerifyPinContinue"))
        loggedIn(again)
    }

    @Test
    fun registrationWithTheEIdThenLoginWithTheEId() {
        startApp()
        val registration = viewAuthentication()
        registerNow()
        identifyWithTheEId()
        val user = completed(registration)["sub"]!!.jsonPrimitive.content
        // the ID card's pseudonym, which the eID service read, identifies the user
        assertEquals(StandInSdkService.card!!.pseudonym, server.state.users[user]!!.eidPseudonym)

        // logged out, the next login takes the eID instead of the health-ID PIN
        call("sessionLogout")
        val login = viewAuthentication()
        tap(hasTestTag("VerifyPinAlternativeLogin"))
        tap(hasText("s_idp_eid"))
        tap(hasText("s_idp_common_login"))
        readEId()
        assertEquals(listOf("urn:telematik:auth:eID"), loggedIn(login)["amr"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun aForgottenHealthIdPinSetAnewWithTheEIdLogsInOnTheSameLoginScreen() {
        startApp()
        val registration = viewAuthentication()
        registerNow()
        identifyWithTheEId()
        completed(registration)

        // logged out, a wrong PIN once, then "forgot PIN": the eID identifies the user, a new PIN, the success screen
        call("sessionLogout")
        val login = viewAuthentication()
        type("s_idp_login_healthid_pin", "111111")
        tap(hasTestTag("VerifyPinContinue"))
        advanceUntil { shows(hasTestTag("verifyPinInput") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)) }
        tap(hasTestTag("VerifyForgotPin"))
        identifyWithTheEId()
        type("s_idp_registration_define_ehealthid_first_input", "246813")
        type("s_idp_registration_define_ehealthid_second_input", "246813")
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        // back on the login screen, the wrong PIN replaced by the new one logs in
        advanceUntil { shows(hasTestTag("verifyPinInput")) }
        compose.onNode(hasTestTag("verifyPinInput")).performTextReplacement("246813")
        tap(hasTestTag("VerifyPinContinue"))
        loggedIn(login)
    }

    @Test
    fun aSecondDeviceFindsTheUserByTheHealthCardAndIsAdded() {
        // a user who registered on another device with this card
        val existing = User("existing", card.insuranceNumber)
        existing.cardCertificate = CertificateFactory.getInstance("X.509").generateCertificate(card.certificate.inputStream()) as X509Certificate
        server.state.users[existing.id] = existing
        startApp()
        val registration = viewAuthentication()
        tap(hasText("s_idp_registration_login_with_healthid"))
        identifyWithTheCard()
        assertEquals(existing.id, choosePin(registration)["sub"]!!.jsonPrimitive.content)
        assertEquals(1, existing.devices.size)
    }

    @Test
    fun theHealthCardAsDefaultLoginOptionTakesTheNextLoginToTheCard() {
        startApp()
        val registration = viewAuthentication()
        registerNow()
        identifyWithTheCard()
        completed(registration)
        // the profile's default login option: the health card
        call("viewProfile")
        val profile = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        tap(hasText("s_idp_settings_login_preference"))
        tap(hasText("s_idp_egk"))
        advanceUntil { eHealthIdDeps.storageRepo.defaultLoginOption.value == LoginOption.NonFidoLoginOption.EGK }
        profile.finish()

        // logged out, the next login goes to the card: its CAN, a wrong PIN once (the PIN screen again, two attempts left), the right one,
        // then the login's last steps, as after the health-ID PIN
        server.askGematikUsageApproval = true
        call("sessionLogout")
        val login = viewAuthentication()
        readCard("111111") { card.pinRetries == 2 }
        holdCard("123456") { shows(hasText("s_idp_ti_decision_high_level_cta_yes")) }
        tap(hasText("s_idp_ti_decision_high_level_cta_yes"))
        assertEquals(listOf("urn:telematik:auth:eGK"), loggedIn(login)["amr"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun anotherAppsLinkAsksItsScopeConsentOnceThenGivesItsAuthCode() {
        startApp()
        val registration = viewAuthentication()
        registerNow()
        identifyWithTheCard()
        completed(registration)
        // the first login of the app asks to share the e-mail address: the consent given, the app's code gets its tokens
        val request = AuthCodeRequest(otherApp)
        val link = anotherAppsLogin(request) { auth ->
            tap(hasText("urn:telematik:email"))
            tap(hasText("s_idp_common_confirm"))
            advanceUntil { auth.isFinishing }
        }
        assertEquals("other.app", tokens(request, link)["aud"]!!.jsonPrimitive.content)
        // the profile's consents list the app among the services
        call("viewProfile")
        Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        tap(hasText("s_idp_settings_consents_overview"))
        advanceUntil { shows(hasText("other.app")) }
        // its next login asks nothing more
        val again = AuthCodeRequest(otherApp)
        tokens(again, anotherAppsLogin(again) { auth -> advanceUntil { auth.isFinishing } })

        // a request the service doesn't know: the SDK's alert for an expired request
        exchange("urn:ietf:params:oauth:request_uri:unknown") { advanceUntil { ShadowDialog.getLatestDialog()?.isShowing == true } }
        assertEquals("s_idp_authenticator_timeout_alert_text", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anotherAppsLinkDeclinedAtTheScopeConsentStartsTheLoginOver() {
        startApp()
        val registration = viewAuthentication()
        registerNow()
        identifyWithTheCard()
        val user = completed(registration)["sub"]!!.jsonPrimitive.content
        // declined, the SDK asks whether to cancel the login: cancelled, it starts over at the health-ID PIN, nothing granted
        anotherAppsLogin(AuthCodeRequest(otherApp)) {
            tap(hasText("s_idp_common_cancel"))
            tap(hasText("s_idp_common_discard"))
            advanceUntil { shows(hasContentDescription("s_idp_login_healthid_pin", substring = true)) }
        }
        assertEquals(emptyList<Any>(), server.state.users[user]!!.scopeConsents)
    }

    /** Another app, which asks for the e-mail address too. */
    private val otherApp get() = eHealthIdParDeps.environment.authConfig.copy(
        clientId = "other.app", redirectUri = Url("other.app://cb"), scopes = listOf("openid", "urn:telematik:email"),
    )

    /** Another app's login by the link to its pushed [request]: the health-ID PIN, then [user] acts on the screens; what the link returns. */
    private fun anotherAppsLogin(request: AuthCodeRequest, user: (EHealthIdAuthActivity) -> Unit): Deferred<String> =
        exchange(runBlocking { eHealthIdParDeps.parRepo.getParData(request) }.requestUri) { auth ->
            type("s_idp_login_healthid_pin", pin)
            tap(hasTestTag("VerifyPinContinue"))
            user(auth)
        }

    /** The claims of the access token that the code the [link] returns gets the app that made the [request]. */
    private fun tokens(request: AuthCodeRequest, link: Deferred<String>): JsonObject {
        advanceUntil { link.isCompleted }
        val redirect = verifyAuthCodeRedirect(Url(link.getCompleted()), request)
        return Jws(runBlocking { DefaultAccessTokenFlow(eHealthIdParDeps.noSessionClient).authCodeGrant(otherApp, redirect) }.accessToken).json
    }

    /** Hands another app's link to the SDK, whose screens open through its intent launcher; [user] acts on them. */
    private fun exchange(requestUri: String, user: (EHealthIdAuthActivity) -> Unit): Deferred<String> {
        val app = RuntimeEnvironment.getApplication()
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

    private fun advanceUntil(done: () -> Boolean) = compose.advanceUntil(mainLooperDelays = true, done = done)

    private fun shows(matcher: SemanticsMatcher) = compose.shows(matcher)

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
