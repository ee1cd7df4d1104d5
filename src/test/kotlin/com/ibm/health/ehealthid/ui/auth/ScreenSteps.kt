package com.ibm.health.ehealthid.ui.auth

import android.app.Application
import android.app.KeyguardManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.http.HttpConfig
import com.ibm.health.common.http.HttpEngineConfig
import com.ibm.health.common.http.JvmDefaultHttpConfig
import com.ibm.health.common.http.SSLFactory
import com.ibm.health.ehealthid.ui.EHealthIdUiConfig
import java.security.cert.Certificate
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowWebView
import standin.keystore.StandInAndroidKeyStore
import standin.signin.SignInServer

/**
 * Lets the screens, the navigation (debounced on the compose clock), with [mainLooperDelays] the main
 * looper's delays, and the server's answers move on until [done]; prints the screens if it never is.
 */
fun ComposeTestRule.advanceUntil(mainLooperDelays: Boolean = false, done: () -> Boolean) {
    repeat(300) {
        mainClock.advanceTimeBy(100)
        if (mainLooperDelays) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
        if (done()) return
        Thread.sleep(50)
    }
    val roots = onAllNodes(isRoot())
    roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString(Int.MAX_VALUE)) }
    throw AssertionError("not reached")
}

fun ComposeTestRule.shows(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

/**
 * This device as the SDK's screen tests take it: a WebView, the stand-in key store, the app signed with
 * [certificate] (of which the FIDO client makes its facet id), NFC and a screen lock; then what app start runs.
 */
fun startOnADevice(certificate: Certificate) {
    ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
        packageName = "com.google.android.webview"; versionName = "124.0.6367.82"
    })
    StandInAndroidKeyStore.install()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
        Shadow.newInstanceOf(SigningInfo::class.java).also {
            Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(certificate.encoded)))
        }
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    ActivityTrackerCallbacks.initialized = false
    AndroidDependenciesInitializer().create(app)
}

/** The app's SDK settings pointed at this sign-in stand-in (the insurance-number service at [kvnrBaseUrl]). */
fun SignInServer.uiConfig(kvnrBaseUrl: String = "") = object : EHealthIdUiConfig() {
    override val application: Application = RuntimeEnvironment.getApplication()
    override val clientId = "de.evvetia.app"
    override val redirectUri = "de.evvetia.app://oauth"
    override val idpBaseUrl = this@uiConfig.idpBaseUrl
    override val brokerHost = this@uiConfig.brokerHost
    override val deviceManagementUrl = this@uiConfig.deviceManagementUrl
    override val kvnrBaseUrl = kvnrBaseUrl
    override val isPkv = false
}

/** HTTP settings that resolve every host to this stand-in on this machine, as a hosts entry would. */
fun SignInServer.hostsHere(): HttpConfig = JvmDefaultHttpConfig().let { base ->
    object : HttpConfig by base {
        override fun okHttpClient(engineConfig: HttpEngineConfig, overrideSslFactory: SSLFactory?) =
            base.okHttpClient(engineConfig, overrideSslFactory).newBuilder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().host("localhost").port(port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()
    }
}
