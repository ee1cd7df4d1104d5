package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.getcapacitor.JSObject
import com.getcapacitor.MessageHandler
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginResult
import com.ibm.health.common.http.httpConfig
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import de.evvetia.app.MainActivity
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.signin.SignInServer
import standin.signin.completeIdentification
import standin.signin.lastMessageTo

/** A new user's registration from viewAuthentication through the identification and the prompts the sign-in stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class EHealthIdRegistrationStepsTest {
    private val server = SignInServer.start(8443) // the port capacitor.config.json names, a fresh stand-in each test
    /**
     * also reads the current global before the assignment replaces it, so previous keeps the
     * earlier settings for stop.
     */
    private val previous = httpConfig.also { httpConfig = server.certificate.httpConfig() }

    @After
    fun stop() {
        server.stop()
        httpConfig = previous
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun insuranceNumberVsnrEmailWithAResentCodeDeviceAndApprovalPromptsEndRegistered() {
        server.identificationMethods = emptyList()
        server.registrationPrompts = listOf("ask-kvnr", "ask-vsnr", "ask-email", "ask-device-information", "ask-gematik-usage-approval")
        val login = register()
        type(hasTestTag("insuranceNumber"), "A123456781") // check digit wrong (0 is right)
        tap(hasText("card_eid_continue"))
        // Rejection shows as a node carrying the Error semantics key; no message text is checked.
        advanceUntil { shows(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)) } // rejected
        type(hasTestTag("insuranceNumber"), "A123456780")
        Thread.sleep(600) // the button takes no second click within 600 ms
        tap(hasText("card_eid_continue"))
        type(hasTestTag("vsnrNumber"), "1234567890") // the stand-in's person
        tap(hasText("card_eid_continue"))
        type(hasTestTag("emailInput"), "erika@example.org")
        tap(hasText("s_idp_common_continue"))
        advanceUntil { shows(hasTestTag("verifyEmailInput")) }
        // The first mailed code is kept so the test can show that a resent code makes it invalid.
        val first = server.lastMessageTo("erika@example.org")!!
        tap(hasText("s_idp_registration_request_new_confirmation_code")) // a new code is mailed
        // Waits until the last message differs from the first, that is, until the resent code has
        // arrived.
        advanceUntil { server.lastMessageTo("erika@example.org") != first }
        type(hasTestTag("verifyEmailInput"), first) // no longer valid
        tap(hasText("s_idp_common_continue"))
        advanceUntil { shows(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)) }
        type(hasTestTag("verifyEmailInput"), server.lastMessageTo("erika@example.org")!!) // the new code
        // Continue on this screen was tapped a moment ago, so the same 600 ms pause is needed
        // before tapping it again.
        Thread.sleep(600)
        tap(hasText("s_idp_common_continue"))
        tap(hasText("s_idp_ti_decision_high_level_cta_yes")) // usage approved
        // The e-mail answered in the prompt appears in the access token alongside the identity
        // claims.
        assertClaims(finish(login), "\"email\":\"erika@example.org\"")
    }

    @Test
    fun tanBySmsIdentifies() {
        val login = register()
        tap(hasTestTag("NewOptionsTAN"))
        tap(hasText("s_idp_registration_identification"))
        tap(hasText("s_idp_tan_start_request_cta"))
        type(hasTestTag("insuranceNumber"), "A123456780") // the stand-in's person, whose phone gets the TAN
        tap(hasText("card_eid_continue"))
        advanceUntil { shows(hasTestTag("tanInput")) }
        type(hasTestTag("tanInput"), server.lastMessageTo("+4915100000000")!!)
        tap(hasText("s_idp_tan_letter_enter_tan_send"))
        assertClaims(finish(login))
    }

    @Test
    fun fourFieldsIdentify() {
        val login = register()
        tap(hasTestTag("NewOptionsFourFields"))
        tap(hasText("s_idp_registration_identification"))
        type(hasTestTag("firstNameInput"), "Erika")
        type(hasTestTag("lastNameInput"), "Mustermann")
        type(hasTestTag("dateOfBirthInput"), "12.08.1964")
        type(hasTestTag("insuranceNumber"), "1234567890")
        tap(hasText("s_idp_common_continue"))
        assertClaims(finish(login))
    }

    @Test
    fun asynchronousIdentificationShowsItsStatusUntilTheProviderReports() {
        val login = register()
        tap(hasTestTag("NewOptionsPostIdentId"))
        tap(hasText("s_idp_registration_identification"))
        advanceUntil { shows(hasText("s_idp_postident_refresh_cta")) } // the status: waiting for the provider
        server.completeIdentification("Erika", "Mustermann", "1964-08-12") // as the provider reports
        tap(hasText("s_idp_postident_refresh_cta"))
        assertClaims(finish(login))
    }

    /** The access token's claims name the stand-in's person and [more]. */
    private fun assertClaims(claims: String, vararg more: String) =
        (listOf("\"urn:telematik:claims:id\":\"A123456780\"", "\"urn:telematik:claims:given_name\":\"Erika\"") + more)
            .forEach { assertTrue(claims, it in claims) }

    /** Starts the app, opens viewAuthentication, registers: consents and the health-ID PIN, no biometrics. */
    private fun register(): Activity {
        // The device has to be prepared before MainActivity exists; see startOnADevice.
        startOnADevice(server.certificate.certificate)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plugin = main.bridge.getPlugin("EHealthIDPlugin")
        val web = object : MessageHandler(main.bridge, main.bridge.webView, null) {
            override fun sendResponseMessage(call: PluginCall, successResult: PluginResult?, errorResult: PluginResult?) = Unit
        }
        // Both calls share the handler that drops responses; viewAuthentication starts the auth
        // activity for result, which Robolectric only records, so the next line builds it from the
        // recorded intent.
        listOf("initSdk", "viewAuthentication").forEach { plugin.invoke(it, PluginCall(web, "EHealthIDPlugin", it, it, JSObject())) }
        val login = Robolectric.buildActivity(EHealthIdAuthActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        tap(hasText("s_idp_registration_register_now"))
        for (consent in listOf("terms-of-use", "privacy-notice")) {
            tap(hasTestTag("ConsentCheckbox") and hasContentDescription(consent))
            tap(hasTestTag("ContinueButton$consent"))
        }
        type(hasContentDescription("s_idp_registration_define_ehealthid_first_input"), "159357")
        type(hasContentDescription("s_idp_registration_define_ehealthid_second_input"), "159357")
        tap(hasTestTag("EnrollPinSave"))
        tap(hasTestTag("PinCreationSuccessContinue"))
        tap(hasText("s_idp_common_skip")) // no biometrics
        // Returns before the last screen, so each test's identification screens come next and
        // finish taps done.
        return login
    }

    /** The registration's last screen: done, the activity ends with the session; the access token's claims. */
    private fun finish(login: Activity): String {
        tap(hasText("s_idp_common_done"))
        advanceUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The access token is a JWT: its second dot-separated part is the base64url payload, and
        // Java's URL decoder accepts the missing padding, giving the claims' JSON text.
        val token = eHealthIdParDeps.authStateRepo.sessionToken.value!!.accessToken
        return String(Base64.getUrlDecoder().decode(token.split(".")[1]))
    }

    private fun advanceUntil(done: () -> Boolean) = compose.advanceUntil(done = done)

    private fun shows(matcher: SemanticsMatcher) = compose.shows(matcher)

    private fun tap(matcher: SemanticsMatcher) {
        advanceUntil { shows(matcher) }
        // performScrollTo throws when the node has no scrollable parent; runCatching ignores that
        // so the click still happens.
        compose.onNode(matcher).apply { runCatching { performScrollTo() } }.performClick() // a bottom sheet's button doesn't scroll
    }

    private fun type(field: SemanticsMatcher, text: String) {
        advanceUntil { shows(field) }
        // Replacement clears the field first, so a corrected insurance number or code overwrites
        // the rejected one instead of being appended to it.
        compose.onNode(field and hasSetTextAction()).performScrollTo().performTextReplacement(text)
    }
}
