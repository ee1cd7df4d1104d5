/*
 * Handles an action that requires authentication during registration by showing the authentication
 * screen with only the FIDO methods filtered for this user. An entered FIDO PIN is checked while a
 * loading screen is shown, and choosing OTP selects that method with the identity provider.
 * Everything runs inside the PIN error wrapper of FidoOperations and then inside the close action
 * of CloseAuthUseCase, and the value of the screen's result handler becomes the returned T.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AuthRequired
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.EHealthIdUserLockedException
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.RegistrationAuthMethod

import io.ktor.http.Url

public class ReEntranceFlow(
    private val authRepo: EHealthIdAuthRepository,
    private val loadingNavigator: LoadingNavigator,
    private val authNavigator: AuthenticationNavigator,
    private val pinBlockedNavigator: PinBlockedNavigator,
    private val fidoFilter: FidoFilter,
    private val fidoOperations: FidoOperations,
    private val closeAuthUseCase: CloseAuthUseCase,
    private val savedState: EHealthIdFlowSavedState,
) {
    /**
     * userId must not be null: checkNotNull throws IllegalStateException before any screen is
     * shown, and its contract lets the lambdas below use userId as a non-null String.
     */
    public suspend fun <T : Action> handleAuthRequired(
        idpUrl: Url,
        action: AuthRequired,
        userId: String?,
        flowVariant: EHealthIdAuthFlowVariant.Registration<out T>,
        isClosable: Boolean,
    ): T =
        fidoOperations.withPinErrorCountdown(
            userId = checkNotNull(userId),
            loadingNavigator = loadingNavigator,
        ) { flow ->
            closeAuthUseCase.runWithCloseAction {
                // The flow object from the wrapper is passed both to this screen and to
                // handleFidoPin, so both work with the same object.
                authNavigator.authenticate(
                    methods = fidoFilter.filterRegisteredFidoMethodsForRegistrationAuthMethod(
                        userId = userId,
                        methods = action.methods,
                    ),
                    fidoPinErrorRestorable = flow,
                    isClosable = isClosable,
                    clientName = savedState.clientName,
                ).show(false) { res ->
                    when (res) {
                        is AuthenticationResult.FidoPin ->
                            try {
                                // The PIN check runs while the loading screen is shown, and its
                                // value is returned as T unless the user-locked exception is
                                // thrown.
                                loadingNavigator.loading().showWhile {
                                    fidoOperations.handleFidoPin(
                                        pin = res.pin,
                                        userId = userId,
                                        url = idpUrl.toString(),
                                        failedPinAttempt = flow,
                                        flowVariant = flowVariant,
                                    )
                                }
                            } catch (_: EHealthIdUserLockedException) {
                                // A locked user first sees the blocked-PIN screen, then
                                // registration falls back to OTP, the same call as choosing OTP
                                // directly.
                                pinBlockedNavigator.pinBlocked().show()
                                authRepo.selectRegistrationAuthMethod(
                                    registrationUrl = idpUrl,
                                    method = RegistrationAuthMethod.OTP,
                                    nextActionMapper = flowVariant.mapper,
                                )
                            }

                        is AuthenticationResult.OTP ->
                            authRepo.selectRegistrationAuthMethod(
                                registrationUrl = idpUrl,
                                method = RegistrationAuthMethod.OTP,
                                nextActionMapper = flowVariant.mapper,
                            )
                    }
                }
            }
        }
}
