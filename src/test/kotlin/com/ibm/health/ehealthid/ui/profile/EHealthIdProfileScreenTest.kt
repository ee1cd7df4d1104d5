package com.ibm.health.ehealthid.ui.profile

import android.app.Application
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.ehealthid.config.eHealthIdWLDeps
import com.ibm.health.ehealthid.core.RegistrationState
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.EHealthIdUiConfig
import com.ibm.health.ehealthid.ui.EHealthIdUiDependencies
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ui.ComposeNavWrapperActivity
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer

/** Registered at the sign-in stand-in, the profile opens as the plugin's viewProfile opens it, and each row starts its flow. */
@RunWith(RobolectricTestRunner::class)
class EHealthIdProfileScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = SignInServer.start(0).apply { identificationMethods = emptyList() } // registered without identification

    @After
    fun stop() = server.stop()

    @Test
    fun eachRowOpensTheFirstScreenOfItsFlow() {
        httpConfig = server.certificate.httpConfig()
        // The app's signing certificate, of which the FIDO client makes its facet id (any certificate here)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            Shadow.newInstanceOf(SigningInfo::class.java).also {
                Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(server.certificate.certificate.encoded)))
            }
        StandInAndroidKeyStore.install()
        ActivityTrackerCallbacks.initialized = false
        AndroidDependenciesInitializer().create(app)
        eHealthIdUiDeps = EHealthIdUiDependencies(object : EHealthIdUiConfig() {
            override val application: Application = app
            override val clientId = "de.evvetia.app"
            override val redirectUri = "de.evvetia.app://oauth"
            override val idpBaseUrl = server.idpBaseUrl
            override val brokerHost = server.brokerHost
            override val deviceManagementUrl = server.deviceManagementUrl
            override val isPkv = false
        })
        runBlocking { register() }

        val intent = EHealthIdProfileScreenActivityNav().toIntent(app)
        val activity = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, intent).setup().get()

        // Waits (while the stand-in answers and sheets animate) until [matcher] is on screen, or gone.
        fun await(matcher: SemanticsMatcher, shown: Boolean = true) = try {
            compose.waitUntil(10_000) {
                compose.mainClock.advanceTimeBy(100)
                compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == shown
            }
        } catch (e: Throwable) {
            compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach { println(compose.onAllNodes(isRoot())[it].printToString()) }
            throw AssertionError("${matcher.description} shown: ${!shown}", e)
        }
        fun text(text: String) = hasText(text) or hasContentDescription(text)
        // Back: a sheet is dismissed (as by a swipe down), a screen gets the activity's back.
        fun back() {
            val sheet = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss))
            if (sheet.fetchSemanticsNodes().isNotEmpty()) sheet[0].performSemanticsAction(SemanticsActions.Dismiss)
            else activity.onBackPressedDispatcher.onBackPressed()
        }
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
        await(text("s_idp_common_settings"))
        rows.forEach { (row, _) -> await(row) }
        for ((row, title) in rows) {
            compose.onNode(row).performScrollTo().performClick()
            await(text(title))
            back()
            await(text(title), shown = false)
        }
        compose.onNode(text("s_idp_settings_delete_health_id_cta")).performScrollTo().performClick()
        await(text("s_idp_health_id_deletion_dialog_title"))
    }

    /** A registration at the stand-in for a pushed request, stored as the registration flow stores it. */
    private suspend fun register() {
        val deps = eHealthIdParDeps
        val parData = deps.parRepo.getParData(AuthCodeRequest(deps.environment.authConfig))
        suspend fun location(url: String) = deps.noSessionClient.get(url).headers[HttpHeaders.Location]!!
        val flow = location("https://${server.brokerHost}/register-user?request_uri=${parData.requestUri}&client_id=de.evvetia.app")
        deps.noSessionClient.get(flow) // ask-consent
        val registerFido = deps.noSessionClient.post(flow) {
            setBody("""{"acceptedConsents":"[{\"type\":\"terms-of-use\",\"version\":\"1\"},{\"type\":\"privacy-notice\",\"version\":\"1\"}]"}""")
        }.bodyAsText()
        // The app PIN registered on this device and the user stored, as the FIDO registration does
        val userId = Json.parseToJsonElement(registerFido).jsonObject["userid"]!!.jsonPrimitive.content
        eHealthIdWLDeps.fidoAuthRepo.registerPin(flow, userId, "123456")
        eHealthIdDeps.storageRepo.registrationState.value = RegistrationState.Registered(userId)
        deps.authStateRepo.setLoggedIn(deps.parRepo.getSessionToken(location(location(flow)), parData))
    }
}
