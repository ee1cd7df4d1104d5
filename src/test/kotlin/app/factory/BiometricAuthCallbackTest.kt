/*
 * Checks how BiometricAuthCallback turns BiometricPrompt error codes into AuthCallback calls, and
 * what each code does to the AuthSession and its CancellationSignal. Recorder logs every callback
 * as a short tag. errorOutcome runs one error code against a fresh session and returns three
 * things: the log, whether the session is still active, and whether the signal was cancelled. The
 * first test compares these results code by code. The second test checks that a session finished
 * beforehand takes no callback.
 */
package app.factory

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode
import java.security.Signature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricAuthCallbackTest {
    /**
     * Each callback appends one tag in call order. onError joins the status code and message with
     * colons, so a test can pin the exact StatusResult, for example "error:<code>:msg".
     */
    private class Recorder : AuthCallback {
        val calls = mutableListOf<String>()
        override fun onSuccess() { calls += "success" }
        override fun onCryptoSuccess(signature: Signature) { calls += "crypto" }
        override fun onCanceled() { calls += "canceled" }
        override fun onLockout() { calls += "lockout" }
        override fun onPermanentLockout() { calls += "permanentLockout" }
        override fun onTimeout() { calls += "timeout" }
        override fun onError(result: StatusResult) { calls += "error:${result.code()}:${result.message()}" }
    }

    /**
     * A new recorder, signal and session are made for each code, so no ended session or cancelled
     * signal leaks from one code into the next.
     */
    private fun errorOutcome(code: Int): Triple<List<String>, Boolean, Boolean> {
        val recorder = Recorder()
        val signal = CancellationSignal()
        val session = AuthSession(signal)
        BiometricAuthCallback(session, recorder, null).onAuthenticationError(code, "msg")
        return Triple(recorder.calls, AuthSession.isActive(session), signal.isCanceled)
    }

    @Test
    fun mapsPromptErrorsAndEndsTheSession() {
        // A user cancel gives "canceled", ends the session and cancels the signal. A lockout also
        // ends the session but leaves the signal uncancelled, as the false in the third slot
        // shows.
        assertEquals(Triple(listOf("canceled"), false, true), errorOutcome(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED))
        assertEquals(Triple(listOf("lockout"), false, false), errorOutcome(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT))
        assertEquals(listOf("permanentLockout"), errorOutcome(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT).first)
        assertEquals(listOf("timeout"), errorOutcome(BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT).first)
        // These codes have no callback of their own and go to onError. The test expects the nevis
        // status code in place of the prompt's code, and the prompt's message passed through
        // unchanged.
        assertEquals(
            listOf("error:${AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED}:msg"),
            errorOutcome(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS).first,
        )
        assertEquals(
            listOf("error:${AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED}:msg"),
            errorOutcome(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE).first,
        )
    }

    @Test
    fun aFinishedSessionIgnoresLateResults() {
        val recorder = Recorder()
        // finish() runs before the error arrives, so the late result must be dropped: no callback
        // is recorded and the session stays inactive.
        val session = AuthSession(CancellationSignal()).apply { finish() }
        BiometricAuthCallback(session, recorder, null).onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "msg")
        assertTrue(recorder.calls.isEmpty())
        assertFalse(AuthSession.isActive(session))
    }
}
