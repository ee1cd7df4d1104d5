/*
 * Checks DefaultEHealthIdDeeplinkAuthFlow against a recording auth flow. The deeplink flow must
 * call the auth flow once, pass isClosable through, force guest login on, and return the auth
 * flow's redirect. A SessionTimeoutException from the auth flow must come back as a
 * DeeplinkFlowTimeoutException with the original as cause.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.UriParArgs
import com.ibm.health.ehealthid.core.errors.DeeplinkFlowTimeoutException
import com.ibm.health.ehealthid.core.errors.SessionTimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultEHealthIdDeeplinkAuthFlowTest {
    private val parProvider = object : ParProvider {
        // The provider throws if asked for URI arguments, so any such call during start would fail
        // the test.
        override suspend fun getUriParArgs(): UriParArgs = error("not used by the deeplink flow itself")
    }

    /**
     * Records each start call's isClosable and showGuestLogin flags, then returns or throws
     * whatever outcome yields.
     */
    private class RecordingAuthFlow(private val outcome: () -> String) : EHealthIdAuthFlow {
        val calls = mutableListOf<Pair<Boolean, Boolean>>()
        override suspend fun start(parProvider: ParProvider, isClosable: Boolean, showGuestLogin: Boolean): String {
            calls += isClosable to showGuestLogin
            return outcome()
        }
    }

    @Test
    fun `deeplink login offers guest login and returns the auth flow's redirect`() = runBlocking {
        val authFlow = RecordingAuthFlow { "app://redirect?code=1" }

        val redirect = DefaultEHealthIdDeeplinkAuthFlow(authFlow).start(parProvider, isClosable = true)

        assertEquals("app://redirect?code=1", redirect)
        // Exactly one call, with isClosable passed through and showGuestLogin set to true.
        assertEquals(listOf(true to true), authFlow.calls)
    }

    @Test
    fun `a timeout of the auth flow surfaces as a deeplink timeout carrying the original`() = runBlocking {
        // The throwing lambda still fits () -> String because throw has type Nothing.
        val authFlow = RecordingAuthFlow { throw SessionTimeoutException() }

        val error = runCatching { DefaultEHealthIdDeeplinkAuthFlow(authFlow).start(parProvider, isClosable = false) }
            .exceptionOrNull()

        assertTrue(error is DeeplinkFlowTimeoutException)
        // The original timeout is kept as the cause, not replaced.
        assertTrue(error?.cause is SessionTimeoutException)
    }
}
