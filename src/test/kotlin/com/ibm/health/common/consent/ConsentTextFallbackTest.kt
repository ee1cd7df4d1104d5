package com.ibm.health.common.consent

import com.ibm.health.common.base.ActivityTrackerCallbacks
import com.ibm.health.common.base.AndroidDependenciesInitializer
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.repository.DefaultConsentManagementRepository
import com.ibm.health.common.consent.repository.DefaultConsentTextRepository
import com.ibm.health.common.consent.repository.DefaultLocalConsentProvider
import com.ibm.health.common.consent.repository.DefaultUserConsentRepository
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.utils.AssetReader
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.keystore.StandInAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class ConsentTextFallbackTest {
    /**
     * The rule gives each test an empty directory for the local consent store and deletes it
     * afterwards, so no earlier run's stored text can answer.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun bundledTextIsShownWhenTheServerIsUnreachable() = runBlocking {
        // the app's start: androidx.startup sets the SDK's base dependencies
        ActivityTrackerCallbacks.initialized = false // a new process
        AndroidDependenciesInitializer().create(RuntimeEnvironment.getApplication()) // what app start runs
        StandInAndroidKeyStore.install()
        // nothing listens on port 1 of this machine
        val client = HttpClient(OkHttp)
        // The scope is the runBlocking scope, so runBlocking does not return until every coroutine
        // the repository launches in it has finished.
        val repository = DefaultConsentManagementRepository(
            scope = this,
            consentTextRepository = DefaultConsentTextRepository(client, Clock.System, "http://127.0.0.1:1", "insurer"),
            userConsentRepository = DefaultUserConsentRepository(client, "http://127.0.0.1:1"),
            localConsentProvider = DefaultLocalConsentProvider(folder.root.toOkioPath(), KeyStore()),
            assetReader = AssetReader(RuntimeEnvironment.getApplication()),
        )

        val text = repository.getConsentText(ConsentType.DATA_PRIVACY)

        assertEquals("<p>DATA-PRIVACY</p>", (text as ConsentText.Html).html)
    }
}
