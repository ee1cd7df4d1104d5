/*
 * Runs FidoAuthRepository against a real mobile authentication client built for a test server
 * address. Both the lazy client and the factory hand out that one client. The test registers a
 * PIN, logs in with it, and expects a wrong PIN to fail with a retry count.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.Configuration
import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientInitializer
import com.ibm.health.common.utils.LazySuspend
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.auth.FidoPinFailedException
import com.ibm.health.ehealthid.core.authoption.LoginOption.FidoLoginOption
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FidoAuthRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The client is built synchronously. If the success callback has not run by the time execute
     * returns, created!! throws.
     */
    private val client: MobileAuthenticationClient = run {
        var created: MobileAuthenticationClient? = null
        MobileAuthenticationClientInitializer.initializer()
            .application(app)
            .configuration(Configuration.builder().baseUrl(URI("https://idp.test/")).facetId("facet").build())
            .onSuccess { created = it }
            .onError { error(it) }
            .execute()
        created!!
    }

    /**
     * The same client is supplied both lazily and through the factory, so every repository path
     * uses one instance.
     */
    private val repo = FidoAuthRepository(
        LazySuspend { client },
        object : NevisClientFactory {
            // The factory ignores both request paths and always returns the shared client.
            override suspend fun create(authenticationRequestPath: String, registrationRequestPath: String) = client
        },
        CookieRepository(),
        UiStringResolver(app),
    )

    @Test
    fun pinRegisteredThenLoginAcceptsItAndRefusesAWrongPin() = runBlocking {
        // Before registration the user has no PIN login.
        assertFalse(repo.isRegistered("user", FidoLoginOption.FidoPin))
        repo.registerPin("https://idp.test/register", "user", "123456")
        assertTrue(repo.isRegistered("user", FidoLoginOption.FidoPin))

        // A correct PIN completes without throwing.
        repo.fidoPinAuthentication("123456", "https://idp.test/login", "user")

        val refused = assertThrows(FidoPinFailedException::class.java) {
            runBlocking { repo.fidoPinAuthentication("654321", "https://idp.test/login", "user") }
        }
        // After this one wrong PIN, two retries remain.
        assertEquals(2, refused.failedPinAttempt.remainingRetries)
    }
}
