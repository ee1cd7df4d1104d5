/*
 * Builds the UI dependencies from a test config after the Android initializer has run. It checks
 * that the core dependencies share that config, then calls every flow builder against one store
 * and navigator. All builders except the two KVNR ones must return distinct objects; those two
 * must throw because the consent setup has not been done.
 */
package com.ibm.health.ehealthid.ui

import android.app.Application
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.ehealthid.eHealthIdDeps
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import standin.keystore.StandInAndroidKeyStore

/** The SDK set up from a config, as the plugin's initSdk does it, and every flow it builds. */
@RunWith(RobolectricTestRunner::class)
class EHealthIdUiDependenciesTest {
    /**
     * Setup order matters here. The key store and Android initializer run first, and the UI deps
     * are assigned last, because their creation reads what those steps prepared.
     */
    @Test
    fun depsFromAConfigBuildEveryFlow() {
        StandInAndroidKeyStore.install() // the device's key store
        AndroidDependenciesInitializer().create(RuntimeEnvironment.getApplication()) // what app start runs
        // Assigning the global makes these test values, which point at localhost, the
        // configuration every flow reads.
        eHealthIdUiDeps = EHealthIdUiDependencies(object : EHealthIdUiConfig() {
            override val application: Application = RuntimeEnvironment.getApplication()
            override val clientId = "de.evvetia.app"
            override val redirectUri = "de.evvetia.app://oauth"
            override val idpBaseUrl = "https://localhost/idp"
            override val brokerHost = "localhost"
            override val deviceManagementUrl = "https://localhost/devices"
            override val isPkv = false
        })
        // The core dependencies read the very config object held by the UI dependencies, not a
        // copy.
        assertSame(eHealthIdUiDeps.eHealthIdUiConfig, eHealthIdDeps.config)

        // One store and one navigator are shared by all flows, as a single screen host would share
        // them.
        val store = InMemoryStateFlowStore()
        val navigator = ComposeNavigator(MainScope(), store)
        val deps = eHealthIdUiDeps
        // Each builder is called once, so the call must succeed and its result goes into the list.
        val flows = listOf(
            deps.authFlow(navigator, store),
            deps.parAuthFlow(navigator, store),
            deps.parFlow(navigator, store),
            deps.deeplinkAuthFlow(navigator, store),
            deps.timeoutHandler(navigator, store),
            deps.pendingAuthenticationsFlow(navigator, store),
            deps.changePinFlow(navigator, store),
            deps.renewAccessFlow(navigator, store),
            deps.stepUpFlow(navigator, store),
            deps.challengeFlow(navigator, deps.loadingNavigator(navigator)),
            deps.changeEmailFlow(store, navigator),
            deps.deviceManagementFlow(navigator),
            deps.consentManagementFlow(navigator),
            deps.deleteEHealthIdFlow(navigator),
            deps.askGematikUsageFlow(navigator),
            deps.changeDefaultLoginOptionFlow(store, navigator),
        )
        // toSet drops elements that are equal to one another, so the sizes match only if all 16
        // builders return different objects.
        assertEquals(flows.size, flows.toSet().size)

        // The KVNR flows ask for the consent screens, which need the consent SDK set up first.
        assertThrows(IllegalStateException::class.java) { deps.requestKvnrFlow(navigator) }
        assertThrows(IllegalStateException::class.java) { deps.requireKvnrFlow(navigator) }
    }
}
