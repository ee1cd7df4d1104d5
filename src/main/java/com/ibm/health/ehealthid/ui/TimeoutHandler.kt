/*
 * Runs a caller-supplied login step and turns its redirect URL into a session token, repeating the
 * whole step after timeouts. Each pass calls block with a shared ParProvider inside
 * cookieRepo.withCleanup. The returned URL and the provider's parData are exchanged for a token
 * behind a loading screen, and the user is then marked logged in. Timeout errors either restart
 * the loop silently or show a dialog first, while fatal and non-timeout errors propagate to the
 * caller.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.DefaultParProvider
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthid.core.errors.InAppFlowTimeoutException
import com.ibm.health.ehealthid.core.errors.ParFlowTimeoutException
import com.ibm.health.ehealthid.core.errors.ParUriTimeoutException
import com.ibm.health.ehealthid.core.errors.SessionTimeoutException
import com.ibm.health.ehealthid.core.errors.isTimeoutException
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoStorage
import com.ibm.health.ehealthidpar.core.AuthStateRepository
import com.ibm.health.ehealthidpar.core.EHealthIdParPreferences
import com.ibm.health.ehealthidpar.core.PushedAuthorisationRequestRepository

/**
 * Does simplified error handling in case of Timeout.
 *
 * Cleans up or intercepts errors such that the flow can be restarted.
 */
class TimeoutHandler(
    private val cookieRepo: CookieRepository,
    private val authStateRepo: AuthStateRepository,
    private val parRepo: PushedAuthorisationRequestRepository,
    private val deviceManagementRepo: DeviceManagementRepository,
    private val savedState: EHealthIdFlowSavedState,
    private val loadingNavigator: LoadingNavigator,
    private val errorNavigator: ErrorNavigator,
    private val parFlow: EHealthIdParFlow,
    private val parPrefs: EHealthIdParPreferences,
    private val ssoStorage: EHealthIdSsoStorage,
) {
    // Abortable
    suspend fun withTimeoutHandling(
        config: OAuthConfig,
        isClosable: Boolean,
        isInAppFlow: Boolean,
        block: suspend (ParProvider) -> String,
    ): SessionToken {
        // Built once outside the loop, so every retry passes the same provider, and its parData,
        // to block and to the token exchange.
        val parProvider = DefaultParProvider(parFlow, config, isClosable, parPrefs, ssoStorage)
        while (true) {
            try {
                val token = cookieRepo.withCleanup {
                    val redirectUrl = block(parProvider)
                    loadingNavigator.loading().showWhile {
                        parRepo.getSessionToken(
                            redirectUrl,
                            parProvider.parData,
                        ).also { sessionToken ->
                            authStateRepo.setLoggedIn(sessionToken)
                            // The local device is refreshed only while something observes device
                            // management state; otherwise only the login is recorded.
                            if (deviceManagementRepo.hasObserver.value) {
                                deviceManagementRepo.refreshLocalDevice()
                            }
                        }
                    }
                }
                // Saved flow state is cleared with false here and on both timeout paths, so every
                // exit except a propagated error resets it.
                savedState.clear(false)
                return token
            } catch (e: ParUriTimeoutException) {
                // ParUriTimeoutException is caught before the general Throwable branch, so it is
                // only logged and the loop restarts without a dialog.
                Lumber.e(e)
                savedState.clear(false)
                // Try again.
            } catch (e: Throwable) {
                // Fatal errors are rethrown before the timeout check, so they never trigger the
                // dialog or a retry.
                if (e.isFatal()) throw e
                if (e.isTimeoutException()) {
                    // The caught exception is not wrapped; a fresh SessionTimeoutException is
                    // logged and becomes the cause of the error shown.
                    val sessionException = SessionTimeoutException().also { Lumber.e(it) }
                    savedState.clear(false)
                    // Once show returns, control falls out of the catch and the loop runs block
                    // again from the start.
                    errorNavigator.errorDialog(
                        if (isInAppFlow) {
                            InAppFlowTimeoutException(sessionException)
                        } else {
                            ParFlowTimeoutException(sessionException)
                        },
                    ).show()
                } else {
                    // Errors that are neither fatal nor timeouts leave the loop and reach the
                    // caller unchanged.
                    throw e
                }
            }
        }
    }
}
