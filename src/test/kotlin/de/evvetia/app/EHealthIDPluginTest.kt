package de.evvetia.app

import android.app.Activity
import android.content.pm.PackageInfo
import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.getcapacitor.JSObject
import com.getcapacitor.MessageHandler
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginResult
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.AuthCodeRequest
import com.ibm.health.ehealthid.ui.auth.EHealthIdAuthActivity
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ui.ComposeNavWrapperActivity
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer

/**
 * The web front end's part: each plugin method called through Capacitor's own PluginCall, each event
 * printed. The sign-in service is the stand-in on this machine (port 8443, as capacitor.config.json says).
 */
@RunWith(RobolectricTestRunner::class)
class EHealthIDPluginTest {
    companion object {
        lateinit var server: SignInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = SignInServer.start(8443)
            httpConfig = server.certificate.httpConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private val events = java.util.concurrent.ConcurrentHashMap<String, JSObject>()

    @Test
    fun eachJobSendsItsEvent() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"; versionName = "124.0.6367.82"
        })
        StandInAndroidKeyStore.install() // the device's key store
        // What the manifest's androidx.startup provider runs when the process starts (in a new process, with
        // the activity tracker not yet registered: a static that outlives Robolectric's application)
        ActivityTrackerCallbacks.initialized = false
        AndroidDependenciesInitializer().create(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bridge = activity.bridge
        val plugin = bridge.getPlugin("EHealthIDPlugin")
        val web = object : MessageHandler(bridge, bridge.webView, null) {
            override fun sendResponseMessage(call: PluginCall, successResult: PluginResult?, errorResult: PluginResult?) {
                if (call.methodName == "addListener" && successResult != null) {
                    val event = call.data.getString("eventName")!!
                    events[event] = JSObject(successResult.toString())
                    println("$event ${successResult}")
                }
            }
        }
        fun call(method: String, data: JSObject = JSObject(), callbackId: String = method) =
            plugin.invoke(method, PluginCall(web, "EHealthIDPlugin", callbackId, method, data))
        listOf("onInitSdk", "onAuthentication", "onProfileClosed", "onSessionRefresh", "onSessionLogout", "onGetTokens",
            "onGetAccessTokenAttribute", "onIsAuthenticated").forEach {
            call("addListener", JSObject().put("eventName", it), it)
        }

        call("initSdk")
        assertEquals(true, events["onInitSdk"]!!.getBoolean("result"))
        println("isMainProcess=${com.ibm.health.common.base.isMainProcess}")
        call("initSdk")
        assertEquals("ehealthid_resultMessage_sdk_already_initialized", events["onInitSdk"]!!.getString("resultMessage"))

        call("isAuthenticated")
        assertEquals(false, events["onIsAuthenticated"]!!.getBoolean("isAuthenticated"))

        // viewAuthentication opens the SDK's login; its outcome here is a registration at the stand-in
        call("viewAuthentication")
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EHealthIdAuthActivity::class.java.name, login.intent.component!!.className)
        runBlocking { register() }
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        val tokens = events["onAuthentication"]!!.getJSObject("token")!!
        call("isAuthenticated")
        assertEquals(true, events["onIsAuthenticated"]!!.getBoolean("isAuthenticated"))

        call("getTokens")
        assertEquals(tokens.toString(), events["onGetTokens"]!!.getJSObject("token").toString())
        call("getAccessTokenAttribute", JSObject().put("key", "aud"))
        assertEquals("de.evvetia.app", events["onGetAccessTokenAttribute"]!!.getString("value"))

        call("sessionRefresh")
        repeat(500) { if (!events.containsKey("onSessionRefresh")) Thread.sleep(10) } // sent from an IO thread
        val refreshed = events["onSessionRefresh"]!!.getJSObject("token")!!
        assert(refreshed.getJSObject("accessToken")!!.getString("value") != tokens.getJSObject("accessToken")!!.getString("value"))

        call("viewProfile")
        val profile = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ComposeNavWrapperActivity::class.java.name, profile.component!!.className)
        shadowOf(activity).receiveResult(profile, Activity.RESULT_CANCELED, null)
        assertEquals(true, events["onProfileClosed"]!!.getBoolean("result"))

        call("sessionLogout")
        assertEquals(true, events["onSessionLogout"]!!.getBoolean("result"))
        call("isAuthenticated")
        assertEquals(false, events["onIsAuthenticated"]!!.getBoolean("isAuthenticated"))
    }

    /** A registration at the stand-in for a pushed request, the token stored as the login flow stores it. */
    private suspend fun register() {
        val deps = eHealthIdParDeps
        val parData = deps.parRepo.getParData(AuthCodeRequest(deps.environment.authConfig))
        suspend fun location(url: String) = deps.noSessionClient.get(url).headers[HttpHeaders.Location]!!
        val flow = location("https://${server.brokerHost}/register-user?request_uri=${parData.requestUri}&client_id=de.evvetia.app")
        deps.noSessionClient.get(flow) // ask-consent
        deps.noSessionClient.post(flow) { // the consents accepted; register-fido
            setBody("""{"acceptedConsents":"[{\"type\":\"terms-of-use\",\"version\":\"1\"},{\"type\":\"privacy-notice\",\"version\":\"1\"}]"}""")
        }
        val done = deps.noSessionClient.post(flow) { setBody("""{"app_information":{}}""") } // the device information; done
        deps.authStateRepo.setLoggedIn(deps.parRepo.getSessionToken(location(done.headers[HttpHeaders.Location]!!), parData))
    }
}
