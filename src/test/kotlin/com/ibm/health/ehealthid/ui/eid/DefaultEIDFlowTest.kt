package com.ibm.health.ehealthid.ui.eid

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.governikus.ausweisapp2.StandInSdkService
import com.ibm.health.common.eid.AndroidEIDService
import com.ibm.health.common.eid.EID
import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.eid.EIDStringsConfig
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.ui.EgkPinsToChange
import com.ibm.health.common.smartcard.ui.SmartCardFlowType
import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.DummyUiStringResolver
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.EHealthIdConfig
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EIdAction
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import com.ibm.health.ehealthid.core.consents.EHealthIdConsentContent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.core.eid.EIDSessionFetcher
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant
import com.sun.net.httpserver.HttpServer
import io.ktor.http.Url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import com.ibm.health.common.datetime.ZonedDateTime

/**
 * The eID login of [DefaultEIDFlow] against the stand-in SDK service and its card: the screens are
 * answered in order, the PIN screen with the PINs given.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultEIDFlowTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val base get() = "http://localhost:${server.address.port}"

    private val consent = EHealthIdReceivedConsent("eid", "I agree")

    /** What the user saw, in order; the PIN screen also notes the error it shows. */
    private val shown = mutableListOf<String>()

    @Before
    fun setUp() {
        server.createContext("/eid/tctoken") { exchange ->
            val body = "<TCTokenType><RefreshAddress>$base/refresh</RefreshAddress></TCTokenType>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent("com.governikus.ausweisapp2.START_SERVICE").setPackage(app.packageName)
        val service = Robolectric.buildService(StandInSdkService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, StandInSdkService::class.java), service.onBind(intent),
        )
        StandInSdkService.card = StandInSdkService.Card(pin = "123456", can = "654321", puk = "1234567890")
    }

    @After
    fun tearDown() = server.stop(0)

    private fun <T : Any> screen(name: String, answer: () -> T): ResultNav<T> =
        FlowResultNav(name) { shown += name; answer() }

    private fun navigator(pins: Iterator<String>) = object : EIDNavigator {
        override fun pinInput(state: Restorable<SmartCardState>) = FlowResultNav("pin") {
            val error = state.instance.pinErrorState.value as? SmartCardState.PinError.WrongPin
            shown += "pin" + (error?.let { " (${it.remainingAttempts} left)" } ?: "")
            pins.next()
        }
        override fun certificate(certificate: EIDMessage.Certificate) = screen("certificate") { }
        override fun pinVariantSelection(): ResultNav<EIDPinVariant> = error("not asked")
        override fun canInput(state: Restorable<SmartCardState>, forTransportPin: Boolean): ResultNav<String> =
            error("no CAN here")
        override fun pukInput(state: Restorable<SmartCardState>, forTransportPin: Boolean): ResultNav<String> =
            error("no PUK here")
        override fun transportPinInput(state: Restorable<SmartCardState>): ResultNav<String> = error("no transport PIN")
        override fun newCardPinRequest(): ResultNav<Unit> = error("not asked")
        override fun consent(title: String, content: String, checkBoxText: String, certificate: EIDMessage.Certificate) =
            screen("consent") { }
        override fun addNewCard(): ResultNav<Unit> = error("not asked")
        override fun scan(eIDFlowType: EIDFlowType, state: Restorable<SmartCardState>) = screen("scan") { }
        override fun unknownCard(): ResultNav<Unit> = error("not asked")
        override fun newPinInput(): ResultNav<String> = error("no new PIN")
        override fun pukBlocked(): ResultNav<Unit> = error("not blocked")
        override fun combinedChangePinInput(state: Restorable<SmartCardState>): ResultNav<EgkPinsToChange> =
            error("not combined")
        override fun finished(success: Boolean, type: SmartCardFlowType) = screen("finished($success, $type)") { }
        override fun closeConfirmationDialog(): ResultNav<CloseConfirmationResult> = error("not closed")
        override fun errorDialog(errorPresentation: CommonErrorPresentation, throwable: Throwable) =
            screen("error $throwable") { }
    }

    private fun flow(pins: List<String>): DefaultEIDFlow {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val text = UiString.Raw("")
        val config = object : EHealthIdConfig() {
            override val clientId = "de.evvetia.app"
            override val brokerHost = "localhost"
            override val idpBaseUrl = base
            override val deviceManagementUrl = base
            override val redirectUri = "de.evvetia.app://oauth"
            override val isPkv = false
            override val tcTokenUrl get() = "$base/eid/tctoken"
            override fun reAuthHandler() = error("not asked")
            override fun stepupHandler() = error("not asked")
            override fun fidoAuthRepo() = error("not asked")
            override fun eIDService() = error("not asked")
            override fun nfcProvider() = error("not asked")
            override val userInteractionEvents = emptyFlow<Unit>()
            override fun uiStringResolver() = error("not asked")
        }
        var next = 0
        val fetcher = object : EIDSessionFetcher {
            override suspend fun getSessionId(url: Url, flowVariant: EHealthIdAuthFlowVariant<*>, askKvnr: Boolean) =
                EIdAction("s${++next}")
        }
        return DefaultEIDFlow(
            environment = EHealthIdEnvironment(config),
            eIDSessionFetcher = fetcher,
            eID = EID(AndroidEIDService(app), DummyUiStringResolver(), EIDStringsConfig(text, text, text, text, text),
                MutableStateFlow(SmartCardStatus.WaitingForCard)),
            consentRepository = object : ConsentRepository {
                override suspend fun getConsentContentResource(host: String, consentType: String) =
                    EHealthIdConsentContent("1", "eID consent", validFrom = ZonedDateTime.now())
                override suspend fun getConsentHtmlContent(host: String, consentType: String) = "<p>consent</p>"
                override fun resetCache() = Unit
            },
            nfcProvider = object : NfcProvider {
                override fun isNfcSupported() = true
                override fun isNfcEnabled() = true
            },
            navigator = navigator(pins.iterator()),
            nfcSettingsNavigator = null,
            loadingNavigator = object : LoadingNavigator {
                override fun loading(loadingText: UiString?) = FlowResultNav<Unit>("loading") { }
            },
            errorNavigator = object : ErrorNavigator {
                override fun errorDialog(error: Throwable) = screen("error $error") { }
            },
            leaveAppNavigator = object : LeaveAppNavigator {
                override suspend fun leaveAppDialog() = error("not asked")
            },
            stateRestorable = MockRestorable(SmartCardState()),
            resolver = DummyUiStringResolver(),
        )
    }

    /** Runs the login off the main thread while the main looper hands over the service connection. */
    private fun login(pins: List<String>): EIDFlowLoginResult {
        val flow = flow(pins)
        val result = GlobalScope.async(Dispatchers.IO) {
            flow.login(Url("$base/login"), "s0", "localhost", consent, AuthVariant.Login(false), EIDFlowType.Login)
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        if (!result.isCompleted) result.cancel()
        return runBlocking { result.await() }
    }

    @Test
    fun `the PIN entered finishes the authentication and its result URL reaches the flow`() {
        val result = login(listOf("123456"))
        assertEquals("$base/refresh?ResultMajor=ok", result.url)
        assertEquals(EIDFlowLoginResult(result.url, EHealthIdAcceptedConsent("eid", "1"), EIDFlowType.Login), result)
        assertEquals(listOf("consent", "pin"), shown)
    }

    @Test
    fun `a wrong PIN goes back to the PIN screen with the attempts left`() {
        val result = login(listOf("000000", "123456"))
        assertEquals("$base/refresh?ResultMajor=ok", result.url)
        assertEquals(listOf("consent", "pin", "pin (2 left)"), shown)
    }
}
