/*
 * Runs a host app's consent and insurance-number screens end to end against a SignInServer started
 * by the test. host() must run before any screen: it points the global httpConfig at the server,
 * installs the keystore, gives the app a signing certificate, reruns app-start initialization and
 * only then builds eHealthIdUiDeps and consentUiDeps, which the screens read. Each test first
 * registers a user through the server's broker flow, which also leaves the app signed in, then
 * taps through screens with helpers that wait until a matcher shows, and checks the outcome in the
 * server's own state or in the URL the handler returns.
 */
package com.ibm.ibmhealth.consents

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.startup.InitializationProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.ui.ConsentFilter
import com.ibm.health.common.di.EgaEpaDependencies
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.navigation.android.ContextualNavigator
import com.ibm.health.common.navigation.android.compose.EmptyScreenNav
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.common.oidc.IbmEnvironment
import com.ibm.health.common.oidc.IbmServiceBaseHost
import com.ibm.health.ehealthid.ui.EHealthIdUiDependencies
import com.ibm.health.ehealthid.ui.auth.hostsHere
import com.ibm.health.ehealthid.ui.auth.uiConfig
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.profile.EHealthIdProfileScreenActivityNav
import com.ibm.health.ehealthid.ui.auth.advanceUntil
import com.ibm.health.ehealthid.ui.auth.shows
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ui.ComposeNavWrapperActivity
import com.ibm.health.ui.DefaultComposeContentWrapper
import com.ibm.ibmhealth.consents.di.ConsentUiConfig
import com.ibm.ibmhealth.consents.di.ConsentUiDependencies
import com.ibm.ibmhealth.consents.di.consentUiDeps
import com.ibm.ibmhealth.consents.navigation.DefaultConsentNavigators
import com.ibm.ibmhealth.consents.navigation.DefaultConsentRequiredActionNavigator
import com.ibm.ibmhealth.consents.ui.UserConsentListActivity
import com.ibm.ibmhealth.consents.ui.UserConsentListActivityNav
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer
import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_default_overview_section_title

/**
 * A host app's part for the SDK's consent UI, consent management, the consent required action and the
 * insurance-number request: it sets consentUiDeps with the library's own navigators, points consent
 * management (the consent backend's host, resolved here as a hosts entry would) and kvnrBaseUrl at the
 * sign-in stand-in; the library does the rest.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentKvnrHostExampleTest {
    /**
     * An empty rule, since every screen is started through Robolectric and the rule only finds and
     * drives its compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = SignInServer.start(0).apply { identificationMethods = emptyList() } // registered without identification
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read at construction, before host() replaces it, so stop() can put back the value other
     * tests use.
     */
    private val previous = httpConfig

    @Before
    fun host() {
        // The config is built from the server's certificate and hostsHere, so HTTP clients made
        // after this reach the server under its host names.
        httpConfig = server.certificate.httpConfig(server.hostsHere())
        StandInAndroidKeyStore.install()
        // the app's signing certificate, of which the FIDO client makes its facet id
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            Shadow.newInstanceOf(SigningInfo::class.java).also {
                // The server certificate's encoded form becomes the app's only signature.
                Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(server.certificate.certificate.encoded)))
            }
        // What app start runs: the manifest's androidx.startup provider (Robolectric creates providers only on first
        // use; it initializes once per JVM, so the base dependencies are set again for this test's application)
        ActivityTrackerCallbacks.initialized = false
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.evvetia.app.androidx-startup")
        AndroidDependenciesInitializer().create(app)
        eHealthIdUiDeps = EHealthIdUiDependencies(server.uiConfig(kvnrBaseUrl = server.baseUrl))
        // consentNavigators() reads consentUiDeps only when called, so its reference to the object
        // assigned here resolves once the assignment is done; sessionDelegate comes from
        // eHealthIdParDeps, the same dependency object register() signs in through.
        consentUiDeps = ConsentUiDependencies(object : ConsentUiConfig {
            override val baseHost = IbmServiceBaseHost(IbmEnvironment.DEV)
            override val insuranceProvider = "insurer"
            override fun sessionDelegate() = eHealthIdParDeps.sessionDelegate
            override fun consentManagementRepository() = null
            override fun consentNavigators() = DefaultConsentNavigators(consentUiDeps.consentUiLegalLinks())
        })
    }

    @After
    fun stop() {
        server.stop()
        httpConfig = previous
    }

    /**
     * Walks one consent through the list screen: after registration the terms consent is granted
     * once through the repository, then the test opens it, views its text, revokes it with a
     * confirmation and grants it again, checking the server's newest recorded status after each
     * change.
     */
    @Test
    fun theConsentListOpensAConsentItsTextRevokesAndGrantsItAgain() {
        register()
        // runBlocking because grantConsent suspends, so the consent exists before the list screen
        // loads.
        runBlocking { consentUiDeps.consentManagementRepository.grantConsent(ConsentType.TERMS_AND_CONDITIONS, "1") }
        val nav = UserConsentListActivityNav(CommonConsentStringId.ccm_default_overview_section_title, ConsentFilter())
        Robolectric.buildActivity(UserConsentListActivity::class.java, nav.toIntent(app)).setup()
        tap(hasText("TERMS-AND-CONDITIONS"))
        tap(hasText("ccm_legal_content_link")) // its text
        advanceUntil { shows(hasTestTag("ConsentHtml")) }
        tap(hasTestTag("Back"))
        tap(hasText("ccm_revoke_cta"))
        tap(hasText("ccm_revoke_security_cta"))
        // the revocation's confirmation, a platform dialog (the screen under it pauses: no compose root to wait for)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { state() == "REVOKED" }
        tap(hasText("ccm_grant_again_cta"))
        advanceUntil { state() == "GRANTED" }
    }

    /**
     * The test's one registered user, its terms consent and the status of that consent's newest
     * state entry; single() and !! fail the test if there is not exactly one user or no such
     * consent.
     */
    private fun state() = server.state.users.values.single().permanentConsent("TERMS-AND-CONDITIONS")!!.states.last().status

    /**
     * Bumps the server's consent texts to version 2 so both consents are outdated at sign-in, then
     * runs the required-action handler twice for the same redirect: accepting both sends the
     * action URI back with each version and revision, and closing the terms sheet sends it back
     * with the terms revision as SKIP and no terms version.
     */
    @Test
    fun outdatedConsentsAtSignInAreShownAndTheirAcceptedVersionsGoBack() {
        register()
        server.consentTextVersions += mapOf("DATA-PRIVACY" to "2", "TERMS-AND-CONDITIONS" to "2")
        val host = ComposeNavWrapperActivity.Nav(EmptyScreenNav(), DefaultComposeContentWrapper())
        val navigator = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, host.toIntent(app)).setup().get().navigator
        val handler = EgaEpaDependencies().consentRequiredActionHandler(
            DefaultConsentRequiredActionNavigator(consentUiDeps.consentManagementRepository, consentUiDeps.consentUiLegalLinks()),
        )
        // The redirect carries the required action, the server's action URI and a revision "r2"
        // for each consent, which the result echoes back.
        val redirect = URLBuilder("de.evvetia.app://oauth").apply {
            parameters.append("required_action", "EPA_CONSENTS"); parameters.append("action_uri", "${server.baseUrl}/action")
            parameters.append("consent_terms_and_conditions_revision", "r2"); parameters.append("consent_data_privacy_revision", "r2")
        }.build()
        // Each call starts a new handling of the same redirect on the main thread, with the
        // activity's navigator as context.
        fun handle() = MainScope().async { ContextualNavigator.with(navigator) { handler.handleRequiredAction(redirect) } }
        fun Deferred<Url>.result(): String {
            // The screens are driven until the handler finishes, so await then only collects the
            // finished URL.
            advanceUntil { isCompleted }
            return runBlocking { await() }.toString()
        }

        val accepted = handle()
        accept("TERMS-AND-CONDITIONS")
        accept("DATA-PRIVACY")
        val action = "${server.baseUrl}/action?data_privacy_agreement_version=2&consent_data_privacy_revision=r2"
        // Both accepted gives the shared data privacy part plus terms_and_conditions_version=2 and
        // the r2 terms revision, with data privacy first although its sheet was accepted second.
        assertEquals("$action&terms_and_conditions_version=2&consent_terms_and_conditions_revision=r2", accepted.result())

        val declined = handle()
        advanceUntil { shows(hasText("TERMS-AND-CONDITIONS")) }
        // Closing the terms sheet declines it, so the second URL gets the SKIP revision for terms
        // and no terms version, while data privacy keeps its version and revision.
        tap(hasTestTag("Close"))
        accept("DATA-PRIVACY")
        assertEquals("$action&consent_terms_and_conditions_revision=SKIP", declined.result())
    }

    /**
     * Registers an insured user and checks the profile shows their number, then registers a second
     * user without one and orders a number through the request sheet, two consent sheets and the
     * data forms, ending with the server flagging the order and the profile showing the clearing
     * state.
     */
    @Test
    fun theProfileOrdersAnInsuranceNumberForAUserWithoutOneAndShowsOneThatIsThere() {
        val number = register().insuranceNumber!!
        Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, EHealthIdProfileScreenActivityNav().toIntent(app)).setup()
        // Substring matching, since the label is the key followed by the number.
        advanceUntil { shows(hasText("s_idp_kvnr_state_success_text $number", substring = true)) }

        // A second registration signs the app in as this user, so the profile opened next is
        // theirs.
        val uninsured = register(insured = false)
        Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, EHealthIdProfileScreenActivityNav().toIntent(app)).setup()
        tap(hasText("s_idp_kvnr_request_link"))
        tap(hasText("s_idp_request_kvnr_bottom_sheet_button"))
        accept("KVNR-DSE")
        accept("KVNR-DISCLOSURE")
        tap(hasTestTag("GenderW"))
        tap(hasText("s_idp_kvnr_data_input_bottom_sheet_button"))
        type("streetNameInput", "Hauptstr."); type("streetNumberInput", "7"); type("postalCodeInput", "1011"); type("cityInput", "Berlin")
        pick("countryInput", "Deutschland"); pick("nationalityInput", "Deutschland (deutsch)")
        tap(hasText("s_idp_kvnr_select_address_button"))
        advanceUntil { shows(hasTestTag("postalCodeInput") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)) } // refused
        Thread.sleep(600) // the time to type again: the button takes no second tap within 600 ms
        // performTextInput adds to the refused text, so the field then holds those four digits
        // plus this one, five in all, as the review line below expects.
        type("postalCodeInput", "5")
        tap(hasText("s_idp_kvnr_select_address_button"))
        type("placeOfBirthInput", "Wien"); pick("countryOfBirthInput", "Österreich")
        tap(hasText("s_idp_kvnr_birth_details_button"))
        advanceUntil { shows(hasText("Hauptstr. 7 10115 Berlin")) && shows(hasText("Deutschland (deutsch)")) } // the review
        tap(hasText("s_idp_kvnr_data_review_button"))
        tap(hasText("s_idp_kvnr_success_button"))
        advanceUntil { shows(hasText("s_idp_kvnr_state_clearing_title")) }
        assertEquals(true, uninsured.insuranceNumberOrdered)
    }

    /** A registration at the stand-in (of a user without an insurance number unless [insured]), signed in as the login leaves it. */
    private fun register(insured: Boolean = true) = runBlocking {
        val deps = eHealthIdParDeps
        // getParData gives the request_uri that the broker's register-user URL carries.
        val parData = deps.parRepo.getParData(AuthCodeRequest(deps.environment.authConfig))
        // One request without a session, returning its redirect target; !! fails the registration
        // if there is none.
        suspend fun location(url: String) = deps.noSessionClient.get(url).headers[HttpHeaders.Location]!!
        val flow = location("https://${server.brokerHost}/register-user?request_uri=${parData.requestUri}&client_id=de.evvetia.app")
        deps.noSessionClient.get(flow) // ask-consent
        val registerFido = deps.noSessionClient.post(flow) { // the consents accepted; register-fido
            setBody("""{"acceptedConsents":"[{\"type\":\"terms-of-use\",\"version\":\"1\"},{\"type\":\"privacy-notice\",\"version\":\"1\"}]"}""")
        }.bodyAsText()
        // the person as identified
        val user = server.state.users[Json.parseToJsonElement(registerFido).jsonObject["userid"]!!.jsonPrimitive.content]!!
        // The names and birth date give the profile and insurance-number forms a person to show;
        // an uninsured user has the number cleared.
        user.apply { givenName = "Erika"; familyName = "Muster"; birthdate = "1990-05-17"; if (!insured) insuranceNumber = null }
        // Following the flow's redirect twice reaches the URL getSessionToken takes together with
        // parData; setLoggedIn stores the session, so screens opened later are signed in as this
        // user.
        deps.authStateRepo.setLoggedIn(deps.parRepo.getSessionToken(location(location(flow)), parData))
        // Returns the server's own user object, so tests can read fields the server changes, such
        // as insuranceNumberOrdered.
        user
    }

    private fun advanceUntil(done: () -> Boolean) = compose.advanceUntil(done = done)

    /** As [advanceUntil], while a platform dialog covers the screens. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds, each checking done first, then running 100 ms of main-looper time and
        // sleeping 50 ms of real time for other threads; after 100 failed checks, about 10 s of
        // looper time, it throws.
        repeat(100) { if (done()) return else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(50) } }
        throw AssertionError("not reached")
    }

    private fun shows(matcher: SemanticsMatcher) = compose.shows(matcher)

    private fun tap(matcher: SemanticsMatcher) {
        advanceUntil { shows(matcher) }
        // When several nodes match, the last one is clicked; scrolling is tried and its failure
        // ignored, since a node outside a scrollable container can't be scrolled to.
        compose.onAllNodes(matcher).onLast().apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun type(field: String, text: String) {
        advanceUntil { shows(hasTestTag(field)) }
        // Tag and set-text action together pick the editable node, so the text goes where the
        // field takes input.
        compose.onNode(hasTestTag(field) and hasSetTextAction()).apply { runCatching { performScrollTo() } }.performTextInput(text)
    }

    /** The consent [type]'s sheet: its text accepted. */
    private fun accept(type: String) {
        advanceUntil { shows(hasText(type)) }
        // The checkbox is ticked before the accept button is tapped.
        tap(hasTestTag("ConsentCheckbox"))
        tap(hasText("ccm_accept_cta"))
    }

    private fun pick(field: String, value: String) {
        tap(hasTestTag(field))
        tap(hasText(value))
        tap(hasTestTag("Action"))
    }
}
