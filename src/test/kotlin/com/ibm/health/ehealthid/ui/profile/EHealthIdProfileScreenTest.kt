package com.ibm.health.ehealthid.ui.profile

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.ibm.epa.smartcard.StandInCardShadow
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.ehealthid.config.eHealthIdWLDeps
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.RegistrationState
import com.ibm.health.ehealthid.core.auth.UserRegistrationNextActionMapper
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.EHealthIdUiDependencies
import com.ibm.health.ehealthid.ui.auth.advanceUntil
import com.ibm.health.ehealthid.ui.auth.shows
import com.ibm.health.ehealthid.ui.auth.startOnADevice
import com.ibm.health.ehealthid.ui.auth.uiConfig
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.getAcr
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.setCookie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import standin.egk.StandInEgk
import standin.signin.Person
import standin.signin.SignInServer
import standin.signin.lastMessageTo

/** Registered at the sign-in stand-in, the profile opens as the plugin's viewProfile opens it, and its rows' flows run. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardShadow::class])
class EHealthIdProfileScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // registered without identification; the device information names this device's FIDO device id
    private val server = SignInServer.start(0).apply { identificationMethods = emptyList(); registrationPrompts = listOf("ask-device-information") }

    /** The health card the phone reads: CAN 314159, PIN 123456, PUK 12345678. */
    private val card = StandInEgk("314159").also { StandInCardShadow.card = it }
    private val app = RuntimeEnvironment.getApplication()
    private val client get() = eHealthIdParDeps.noSessionClient
    private lateinit var profile: ActivityController<Activity>

    @After
    fun stop() = server.stop()

    @Test
    fun eachRowOpensTheFirstScreenOfItsFlow() {
        open()
        val device = SemanticsMatcher("devices row") { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("DevicesItem") == true }
        // Each row and the title of the first screen of the flow it starts (the device's: its status row)
        val rows = listOf(
            text("s_idp_settings_login_change_pin") to "s_idp_change_pin_header_title",
            text("s_idp_settings_login_change_email") to "s_idp_change_email_title",
            text("s_idp_settings_login_history") to "s_idp_settings_login_history_header_title",
            text("s_idp_settings_login_preference") to "s_idp_settings_login_preference_title",
            text("s_idp_settings_consents_overview") to "s_idp_consents_section_title_1",
            device to "s_idp_settings_devices_status",
        )
        rows.forEach { (row, _) -> await(row) }
        for ((row, title) in rows) {
            tap(row)
            await(text(title))
            back()
            await(text(title), shown = false)
        }
        tap(text("s_idp_settings_delete_health_id_cta"))
        await(text("s_idp_health_id_deletion_dialog_title"))
    }

    @Test
    fun theEmailIsChangedWithTheResentCodeAndABadAddressAndTheFirstCodeRefused() {
        open()
        tap(text("s_idp_settings_login_change_email"))
        type("s_idp_input_new_email_label", "new@example")
        tap(text("s_idp_change_email_address_cta"))
        await(error("s_idp_input_new_email_label"))
        type("s_idp_input_new_email_label", "new@example.org")
        tap(text("s_idp_change_email_address_cta"))
        await(text("s_idp_change_email_address_send_new_confirmation_code_cta"))
        val first = server.lastMessageTo("new@example.org")!!
        tap(text("s_idp_change_email_address_send_new_confirmation_code_cta")) // a new code is mailed
        advanceUntil { server.lastMessageTo("new@example.org") != first }
        type("s_idp_input_confirmation_code_new_email_label", first) // no longer valid
        tap(text("s_idp_common_confirm"))
        await(error("s_idp_input_confirmation_code_new_email_label"))
        type("s_idp_input_confirmation_code_new_email_label", server.lastMessageTo("new@example.org")!!) // the new code
        tap(text("s_idp_common_confirm"))
        // the SDK logs in again for tokens that carry the new address
        loginAgain { type("s_idp_login_healthid_pin", "123456"); tap(hasTestTag("VerifyPinContinue")) }
        tap(text("s_idp_common_done"))
        await(text("new@example.org")) // the profile's e-mail row, read from the new token
    }

    @Test
    fun thisDeviceIsRenamedButNotToAnotherDevicesNameNorOnceRemoved() {
        open(otherDevice = true)
        tap(hasText("s_idp_settings_devices_current_device", substring = true)) // this device, recognised
        rename("Tablet")
        tap(text("s_idp_common_done"))
        await(text("s_idp_settings_devices_current_device Tablet"))
        val id = shown("[0-9a-f-]{36}") // the device id the screen shows
        rename("Device") // the other device's name
        await(error("s_idp_settings_devices_device_name_label"))
        // removed meanwhile (from the other device), this device is reported gone
        runBlocking { eHealthIdParDeps.sessionClient.delete("${server.deviceManagementUrl}/persons/me/devices/$id") }
        type("s_idp_settings_devices_device_name_label", "Phone")
        tap(text("s_idp_common_save"))
        await(text("s_idp_settings_devices_has_been_removed_error_title"))
    }

    @Test
    fun biometricsBecomeTheDefaultLoginOptionAndTheNextLoginAsksForThem() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        open()
        tap(text("s_idp_settings_login_preference"))
        tap(text("s_idp_faceid_identify_title"))
        tap(text("s_idp_common_activate_biometrics"))
        biometrics()
        advanceUntil { eHealthIdDeps.storageRepo.defaultLoginOption.value is LoginOption.FidoLoginOption.FidoBiometry }
        CoroutineScope(Dispatchers.Main).launch { eHealthIdParDeps.sessionDelegate.reAuth() }
        loginAgain { biometrics() }
    }

    @Test
    fun aLoginOfAnotherDeviceIsPermittedWithTheReleaseCodeAndAnotherDenied() {
        val userId = open()
        fun login(device: String) = runBlocking {
            val login = client.get("https://${server.brokerHost}/login?request_uri=${par().requestUri}&client_id=de.evvetia.app&userid=$userId&device=$device")
            // the client's name stored first, the first time (as the app does)
            login.headers[HttpHeaders.Location] ?: client.post("https://${server.brokerHost}/login?flow=${login.setCookie().first().value}") { setBody("{}") }.headers[HttpHeaders.Location]!!
        }
        // which the other device enters to go on with its login
        fun enter(flow: String, code: String) = runBlocking { client.post(flow) { setBody("""{"otp":"$code"}""") }.headers[HttpHeaders.Location]!! }
        val browser = login("Browser")
        val laptop = login("Laptop")
        // This device permits the first pending login (the newest) and shows its release code
        tap(text("s_idp_settings_open_requests"))
        val pending = next()
        tap(text("s_idp_common_permit"))
        assertTrue(runBlocking { location(enter(laptop, shown("\\d{6}"))) }.contains("code="))
        // the code used: back to the list, where the other login waits; it is denied
        tap(text("s_idp_common_continue"))
        tap(text("s_idp_common_permit"))
        val code = shown("\\d{6}")
        tap(text("sekt_idp_consent_health_service_bs_cancel_link"))
        tap(text("s_idp_common_leave"))
        advanceUntil { pending.isFinishing } // none left: the list closes
        assertTrue(enter(browser, code).contains("error=access_denied"))
    }

    @Test
    fun theCardPinIsChangedOnceTheNewPinIsRepeatedAlike() {
        startCardPinChange()
        newPin("246813", "246810")
        // the screen stays, the repetition marked in error, the new PIN not
        await(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        compose.onAllNodes(hasSetTextAction())[0].assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.Error))
        Thread.sleep(600) // the time to type again: the button takes no second tap within 600 ms
        newPin("246813", "246813")
        presentCard()
        await(text("card_egk_change_pin_success_title"))
        assertEquals("246813", card.pin)
    }

    @Test
    fun aBlockedCardPinIsUnblockedWithThePukAndANewPin() {
        card.pinRetries = 0
        startCardPinChange()
        newPin("246813", "246813")
        presentCard()
        enter("card_egk_puk_input_title", "12345678")
        newPin("135790", "135790")
        presentCard()
        await(text("card_egk_change_pin_success_title"))
        assertEquals("135790" to 3, card.pin to card.pinRetries)
    }

    @Test
    fun aStepUpOfAUserIdentifiedByTanIdentifiesWithTheHealthCardForTheHigherAcr() {
        server.identificationMethods = listOf("tan", "egk")
        val person = server.persons.first()
        // the user's own health card: it names the insurance number the TAN identification found
        StandInCardShadow.card = StandInEgk("314159", personalDataXml = StandInEgk.PERSONAL_DATA.replace(card.insuranceNumber, person.kvnr))
        open(tanOf = person)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        var token: SessionToken? = null
        // as the SDK's step-up plugin asks when a service wants the higher acr
        CoroutineScope(Dispatchers.Main).launch { token = eHealthIdParDeps.stepupHandler.stepUp(listOf(EHealthIdAcrLevel.GEMATIK_LOA_HIGH)) }
        loginAgain {
            type("s_idp_login_healthid_pin", "123456")
            tap(hasTestTag("VerifyPinContinue"))
            tap(hasTestTag("Complete")) // the card, the one identification offered
            enter("card_egk_can_input_title", "314159")
            enter("card_egk_pin_input_title", "123456")
            presentCard()
            tap(text("s_idp_registration_success_step_up_cta"))
        }
        advanceUntil { token != null }
        assertEquals(EHealthIdAcrLevel.GEMATIK_LOA_HIGH, token!!.getAcr())
    }

    /** Types [values] into the fields of the screen titled [title], one each, and taps [button]. */
    private fun enter(title: String, vararg values: String, button: String = "card_egk_common_continue_cta") {
        await(text(title))
        values.forEachIndexed { i, value -> compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(value) }
        compose.onNode(text(button)).performClick()
    }

    /** Holds the card to the phone while the scan screen waits for it. */
    private fun presentCard() {
        val scan = text("card_egk_scan_info_title")
        await(scan)
        val tag = Tag.createMockTag(byteArrayOf(1), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0)
        advanceUntil {
            shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(tag)
            !compose.shows(scan)
        }
    }

    /** Enters the new PIN and its repetition on the new-PIN screen and confirms. */
    private fun newPin(pin: String, repetition: String) =
        enter("card_egk_change_pin_title", pin, repetition, button = "card_egk_common_confirm_cta")

    /** The profile's health-card PIN row, then the CAN and the current PIN, up to the new-PIN screen. */
    private fun startCardPinChange() {
        open()
        tap(text("s_idp_settings_egk_pin"))
        enter("card_egk_can_input_title", "314159")
        enter("card_egk_pin_input_title", "123456")
    }

    /** The app as viewProfile leaves it, registered at the stand-in (identified by TAN as [tanOf], with another device of the user): the profile open. */
    private fun open(otherDevice: Boolean = false, tanOf: Person? = null): String {
        httpConfig = server.certificate.httpConfig()
        startOnADevice(server.certificate.certificate)
        Robolectric.setupContentProvider(InitializationProvider::class.java) // as at app start: the process lifecycle too
        eHealthIdUiDeps = EHealthIdUiDependencies(server.uiConfig())
        val userId = runBlocking { register(tanOf) }
        if (otherDevice) runBlocking {
            val flow = location("https://${server.brokerHost}/register-device?request_uri=${par().requestUri}&client_id=de.evvetia.app&userid=$userId")
            client.get(flow) // register-fido
            client.post(flow) { setBody("""{"app_information":{"fidouaf_device_id":"other"}}""") }
        }
        profile = controller(EHealthIdProfileScreenActivityNav().toIntent(app)).setup()
        await(text("s_idp_common_settings"))
        return userId
    }

    private suspend fun par() = eHealthIdParDeps.parRepo.getParData(AuthCodeRequest(eHealthIdParDeps.environment.authConfig))

    private suspend fun location(url: String) = client.get(url).headers[HttpHeaders.Location]!!

    /** A registration at the stand-in for a pushed request, stored as the registration flow stores it; the user's id. */
    private suspend fun register(tanOf: Person?): String {
        val parData = par()
        val flow = location("https://${server.brokerHost}/register-user?request_uri=${parData.requestUri}&client_id=de.evvetia.app")
        client.get(flow) // ask-consent
        val registerFido = client.post(flow) {
            setBody("""{"acceptedConsents":"[{\"type\":\"terms-of-use\",\"version\":\"1\"},{\"type\":\"privacy-notice\",\"version\":\"1\"}]"}""")
        }.bodyAsText()
        // The app PIN registered on this device, its device information sent and the user stored, as the registration flow does
        val userId = Json.parseToJsonElement(registerFido).jsonObject["userid"]!!.jsonPrimitive.content
        eHealthIdWLDeps.fidoAuthRepo.registerPin(flow, userId, "123456")
        if (tanOf != null) { // identified by TAN: the insurance number, then the TAN sent by SMS
            client.post(flow) { setBody("""{"method":"tan"}""") }
            client.post(flow) { setBody("""{"kvnr":"${tanOf.kvnr}"}""") }
            client.post(flow) { setBody("""{"tan":"${server.lastMessageTo(tanOf.phone)}"}""") }
        }
        val done = eHealthIdDeps.deviceInformationRepository().sendLocalDeviceInformation(Url(flow), UserRegistrationNextActionMapper)
        eHealthIdDeps.storageRepo.registrationState.value = RegistrationState.Registered(userId)
        eHealthIdParDeps.authStateRepo.setLoggedIn(eHealthIdParDeps.parRepo.getSessionToken(location((done as RedirectAction).redirectUrl.toString()), parData))
        return userId
    }

    /** The first text shown that matches [pattern]. */
    private fun shown(pattern: String): String {
        val matcher = SemanticsMatcher(pattern) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(Regex(pattern)) } }
        await(matcher)
        return compose.onAllNodes(matcher)[0].fetchSemanticsNode().config[SemanticsProperties.Text].first { it.text.matches(Regex(pattern)) }.text
    }

    private fun rename(name: String) {
        tap(text("s_idp_settings_devices_change_name"))
        type("s_idp_settings_devices_device_name_label", name)
        tap(text("s_idp_common_save"))
    }

    /** The system's biometric prompt, once shown, passed. */
    private fun biometrics() {
        advanceUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    /** The login that the SDK starts for new tokens (through its launcher activity), walked through [steps]; its result handed back. */
    private fun loginAgain(steps: () -> Unit) {
        val launcher = next()
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        val login = build(intent)
        steps()
        advanceUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        shadowOf(launcher).receiveResult(intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
    }

    /** The activity started next, created and resumed. */
    private fun next(): Activity {
        advanceUntil { shadowOf(app).peekNextStartedActivity() != null }
        return build(shadowOf(app).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun controller(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    private fun build(intent: Intent): Activity = controller(intent).setup().get()

    private fun text(text: String) = hasText(text) or hasContentDescription(text)

    /** The input [field], marked in error. */
    private fun error(field: String) = hasContentDescription(field, substring = true) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)

    /** Lets the screens, the navigation, the main looper's delays and the server's answers move on. */
    private fun advanceUntil(done: () -> Boolean) = compose.advanceUntil(mainLooperDelays = true, done)

    private fun await(matcher: SemanticsMatcher, shown: Boolean = true) =
        advanceUntil { compose.shows(matcher) == shown }

    /** Acts on the first node [matcher] finds, a second later (sheets move in and out and build their content anew). */
    private fun act(matcher: SemanticsMatcher, action: SemanticsNodeInteraction.() -> Unit) {
        await(matcher)
        compose.mainClock.advanceTimeBy(1000)
        // (scrolled to only when out of view)
        advanceUntil { runCatching { compose.onAllNodes(matcher)[0].apply { if (runCatching { assertIsDisplayed() }.isFailure) performScrollTo() }.action() }.isSuccess }
    }

    /** A tap, not sooner than a button takes the next one (it lets through one tap in 600 ms, of real time). */
    private fun tap(matcher: SemanticsMatcher) {
        Thread.sleep(700)
        act(matcher and isEnabled()) { performClick() }
    }

    private fun type(field: String, text: String) = act(hasContentDescription(field, substring = true) and hasSetTextAction()) { performTextReplacement(text) }

    /** Back: a sheet is dismissed (as by a swipe down), a screen gets the activity's back. */
    private fun back() {
        val sheet = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss))
        if (sheet.fetchSemanticsNodes().isNotEmpty()) sheet[0].performSemanticsAction(SemanticsActions.Dismiss)
        else (profile.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }
}
