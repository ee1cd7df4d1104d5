/*
 * Runs the eHealthID authentication and yields its result string. start runs the startup checks
 * under a loading screen, then calls authenticateUser in a loop until it returns, restarting
 * whenever back navigation escapes. authenticateUser reads the stored registration state and
 * chooses a path: resume a registration, show the auth screen to an unregistered user, or log in a
 * registered one. Registration paths go through registrationFlowPingPong, which switches between
 * device and user registration when either flow asks for the other. savedState is shared by every
 * step: it keeps the auth screen choice and the current screen state, and restarts clear it.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.logging.d
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.UserDeletedException
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.ehealthid.EHealthIdConfig
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.RegistrationState
import com.ibm.health.ehealthid.core.RestartWithRegisterNewDeviceFlowException
import com.ibm.health.ehealthid.core.RestartWithRegisterUserFlowException
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * @suppress
 */
internal open class DefaultEHealthIdAuthFlow(
    private val errorHandler: EHealthIdErrorHandler,
    private val savedState: EHealthIdFlowSavedState,
    private val authNavigator: AuthNavigator,
    private val errorNavigator: ErrorNavigator,
    private val userRegistrationFlow: UserRegistrationFlow,
    private val deviceRegistrationFlow: DeviceRegistrationFlow,
    private val loginFlow: LoginFlow,
    private val storageRepo: EHealthIdStorageRepository,
    private val cookieRepo: CookieRepository,
    private val closeAuthUseCase: CloseAuthUseCase,
    private val startupChecksFlow: EHealthIdStartupChecksFlow,
    private val consentRepo: ConsentRepository,
    private val config: EHealthIdConfig,
    private val handlePushNotificationsUseCase: HandlePushNotificationsUseCase
) : EHealthIdAuthFlow {

    /**
     * The returned string is whatever authenticateUser returns, passed out through showWhile on
     * the loading screen.
     */
    override suspend fun start(
        parProvider: ParProvider,
        isClosable: Boolean,
        showGuestLogin: Boolean
    ): String = authNavigator.initialLoading().showWhile(false, true) {
        // Run the startup checks. On a non-fatal failure show the error and restart.
        try {
            startupChecksFlow.check(isClosable)
        } catch (e: Throwable) {
            // Fatal errors are rethrown unchanged, so they skip the error dialog and the clearing
            // of saved state.
            if (e.isFatal()) {
                throw e
            }
            errorNavigator.errorDialog(e).show()
            // Saved state is cleared but the screen result is kept. The BackNavigationException
            // then leaves start, because the retry loop below has not begun yet.
            clearForRestart()
            throw BackNavigationException()
        }

        // The cache is reset once per start, after the checks pass. Back-navigation retries in the
        // loop below do not reset it again.
        consentRepo.resetCache()

        // Configure & launch restartable verification.
        while (true) {
            try {
                // Each attempt runs inside the error handler. A BackNavigationException that
                // escapes it also clears the screen result, so the next pass does not inject the
                // earlier auth screen choice.
                return@showWhile errorHandler.withErrorHandling {
                    authenticateUser(
                        parProvider,
                        isClosable,
                        showGuestLogin
                    )
                }
            } catch (e: BackNavigationException) {
                // Back navigation restarts the authentication, without the previous auth screen
                // selection
                savedState.clear(clearScreenResult = true)
            }
        }
        @Suppress("UNREACHABLE_CODE")
        error("The loop above only ends by returning")
    }

    /**
     * This keeps the screen result, unlike the loop's clear in start, which drops it.
     */
    private fun clearForRestart() {
        savedState.clear(clearScreenResult = false)
    }

    @Suppress("LongMethod")
    suspend fun authenticateUser(
        parProvider: ParProvider,
        isClosable: Boolean,
        showGuestLogin: Boolean
    ): String = cookieRepo.withRestorableCleanup(savedState) {
        // The state is read once, and the when below acts on this snapshot. The Registered branch
        // takes its userId from it.
        val verificationState = storageRepo.registrationState.value.also {
            Lumber.d { "Registration state: $it" }
        }
        when (verificationState) {
            is RegistrationState.InUserRegistration -> {
                registrationFlowPingPong(RegistrationAuthResult.RegisterNewUser, parProvider, isClosable)
            }

            is RegistrationState.InDeviceRegistration -> {
                registrationFlowPingPong(RegistrationAuthResult.RegisterNewDevice, parProvider, isClosable)
            }

            is RegistrationState.Unregistered -> {
                closeAuthUseCase.runWithCloseAction {
                    authNavigator.auth(
                        isClosable,
                        showGuestLogin
                    ).show(
                        false,
                        injectedResults = savedState.authScreenSelection?.let { MutableStateFlow(Result.success(it)) },
                    ) { manualFlowResult ->
                        savedState.screenState = AuthResultState(manualFlowResult)
                        // The choice was stored in screenState just above, before branching. The
                        // value of the matching branch becomes the result of show and so of
                        // authenticateUser.
                        when (manualFlowResult) {
                            AuthResult.GuestLogin -> {
                                try {
                                    closeAuthUseCase.runWithRestartAction(
                                        isUserRegistration = false,
                                        isClosable = isClosable,
                                    ) {
                                        loginFlow.login(
                                            parProvider,
                                            null,
                                            isClosable
                                        )
                                    }
                                } catch (e: UserDeletedException) {
                                    // A UserDeletedException during guest login is turned into an
                                    // IllegalStateException that carries this message.
                                    error(
                                        "Got UserDeletedException during guest login. " +
                                            "Most likely the guest login was started without " +
                                            "the host app requesting it."
                                    )
                                }
                            }

                            // The cast holds because this branch matches only these two
                            // RegistrationAuthResult values.
                            RegistrationAuthResult.RegisterNewDevice, RegistrationAuthResult.RegisterNewUser -> {
                                registrationFlowPingPong(
                                    manualFlowResult as RegistrationAuthResult,
                                    parProvider,
                                    isClosable
                                )
                            }
                        }
                    }
                }
            }

            is RegistrationState.Registered -> {
                closeAuthUseCase.runWithRestartAction(false, isClosable) {
                    // The login uses the stored userId. The push notification step runs only after
                    // login returns and only when config enables it, and also keeps the login
                    // result as the value returned.
                    loginFlow.login(parProvider, verificationState.userId, isClosable).also {
                        if (config.isPushNotificationsRequestEnabled) {
                            handlePushNotificationsUseCase.execute(shouldShowScreen = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The loop alternates modes until a flow returns. Example: starting with RegisterNewDevice,
     * the device flow throws RestartWithRegisterUserFlowException. The state becomes Unregistered,
     * the mode becomes RegisterNewUser, and the next pass calls registerUser.
     */
    private suspend fun registrationFlowPingPong(
        startWith: RegistrationAuthResult,
        parProvider: ParProvider,
        isClosable: Boolean
    ): String {
        var mode: RegistrationAuthResult = startWith
        while (true) {
            when (mode) {
                RegistrationAuthResult.RegisterNewDevice -> {
                    try {
                        return closeAuthUseCase.runWithRestartAction(
                            isUserRegistration = false,
                            isClosable = isClosable,
                        ) {
                            // userId is taken only while the state is still InDeviceRegistration.
                            // After a switch from user registration the state is Unregistered, so
                            // userId is null.
                            val userId = storageRepo.registrationState.value
                                .let { it as? RegistrationState.InDeviceRegistration }
                                ?.userId
                            deviceRegistrationFlow.registerNewDevice(
                                parProvider,
                                resetReason = null,
                                userId = userId,
                                isClosable = isClosable,
                            )
                        }
                    } catch (e: RestartWithRegisterUserFlowException) {
                        // Reset registration state so we can advance
                        storageRepo.registrationState.value = RegistrationState.Unregistered
                        // screenState is updated to the new mode, so saved state tracks the flow
                        // that is now running.
                        mode = RegistrationAuthResult.RegisterNewUser
                        savedState.screenState = AuthResultState(mode)
                    }
                }

                RegistrationAuthResult.RegisterNewUser -> {
                    try {
                        // Only user registration passes isUserRegistration = true. The device branch and
                        // guest login pass false.
                        return closeAuthUseCase.runWithRestartAction(
                            isUserRegistration = true,
                            isClosable = isClosable,
                        ) {
                            // After a switch from device registration the state is Unregistered,
                            // so userId and identId are both passed as null.
                            val registrationState = storageRepo.registrationState.value
                                .let { it as? RegistrationState.InUserRegistration }
                            userRegistrationFlow.registerUser(
                                parProvider,
                                userId = registrationState?.userId,
                                identId = registrationState?.identId,
                                isClosable = isClosable,
                            )
                        }
                    } catch (e: RestartWithRegisterNewDeviceFlowException) {
                        // Reset registration state so we can advance
                        storageRepo.registrationState.value = RegistrationState.Unregistered
                        // This mirrors the device branch: the state is reset, the mode flips to
                        // RegisterNewDevice and the screen state follows. The loop then runs the
                        // device flow again with a null userId.
                        mode = RegistrationAuthResult.RegisterNewDevice
                        savedState.screenState = AuthResultState(mode)
                    }
                }
            }
        }
    }
}
