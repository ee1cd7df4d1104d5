package com.ibm.health.ehealthid.ui

import com.ibm.health.common.security.android.checks.isSecurePinOrPasswordAvailableNow
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.NoRetries
import com.ibm.health.common.utils.RetryPredicate
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.RegistrationState
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.authoption.LoginOption

class FidoAuthFlow(
    private val fidoOperations: FidoOperations,
    private val biometryRepo: EHealthIdBiometryRepository,
    private val navigator: FidoAuthFlowNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val storageRepo: EHealthIdStorageRepository,
    private val isPkv: Boolean
) {

    /**
     * Primary entrypoint for any kind of register flow.
     *
     * It will prompt sequentially for registering PIN, biometry and device passcode by delegating to the
     * individual methods. See [registerPin], [registerBiometry], [registerDevicePasscode].
     */
    suspend fun <T : Action> register(
        registrationUrl: String,
        userId: String,
        registrationVariant: EHealthIdAuthFlowVariant.Registration<T>,
        allowedOptions: List<LoginOption.FidoLoginOption>
    ) {
        // No refreshCookies is passed, so a failed PIN registration is not retried here and the
        // whole flow stops.
        registerPin(registrationUrl, userId, registrationVariant)
        // PIN is the default until biometry or device passcode is registered below, which then
        // overwrites it.
        storageRepo.defaultLoginOption.value = LoginOption.FidoLoginOption.FidoPin
        // Only PKV device registration stays in an intermediate state; non-PKV device registration
        // is complete once the PIN exists.
        val newRegistrationState = when (registrationVariant as AuthVariant.RegistrationVariant) {
            is AuthVariant.RegistrationVariant.UserRegistration -> RegistrationState.InUserRegistration(userId)
            is AuthVariant.RegistrationVariant.DeviceRegistration -> if (isPkv) {
                RegistrationState.InDeviceRegistration(userId)
            } else {
                RegistrationState.Registered(userId)
            }
        }
        storageRepo.registrationState.value = newRegistrationState

        // The variant must be an AuthVariant.RegistrationVariant, otherwise this cast throws
        // before any further step runs.
        navigator.pinSetupSuccess(registrationVariant as AuthVariant.RegistrationVariant).show(allowBack = false)
        // Biometry and device passcode are only offered for user registration, or for device
        // registration with no reset reason or a RenewAccess reset; any other reset ends the flow
        // after the PIN.
        if (registrationVariant is AuthVariant.RegistrationVariant.UserRegistration || (registrationVariant as AuthVariant.RegistrationVariant.DeviceRegistration).resetReason.let { it == null || it is ResetReason.RenewAccess }) {
            val supportsDevicePasscode = allowedOptions.contains(LoginOption.FidoLoginOption.DevicePasscode)
            var alternativeAuthRegistered = false
            if (allowedOptions.contains(LoginOption.FidoLoginOption.FidoBiometry)) {
                // The passcode fallback needs both a secure device lock and the DevicePasscode
                // option to be allowed.
                val withFallback = isSecurePinOrPasswordAvailableNow() && supportsDevicePasscode
                when (registerBiometry(registrationUrl, userId, registrationVariant, withFallback)) {
                    SkipableResult.Continue -> {
                        storageRepo.defaultLoginOption.value = LoginOption.FidoLoginOption.FidoBiometry
                        alternativeAuthRegistered = true
                        navigator.biometrySetupSuccess(registrationVariant).show(allowBack = false)
                    }
                    // Skipping removes the biometry authenticator for this user, so none stays
                    // registered while PIN remains the default.
                    SkipableResult.Skip -> loadingNavigator.loading().showWhile {
                        fidoOperations.removeAuthenticator(userId, LoginOption.FidoLoginOption.FidoBiometry)
                    }
                }
            }
            // Device passcode is offered only when biometry was not registered, either because it
            // was skipped or because it is not allowed.
            if (supportsDevicePasscode && !alternativeAuthRegistered) {
                when (registerDevicePasscode(registrationUrl, userId, registrationVariant)) {
                    SkipableResult.Continue -> {
                        storageRepo.defaultLoginOption.value = LoginOption.FidoLoginOption.DevicePasscode
                        navigator.devicePasscodeSetupSuccess(registrationVariant).show(allowBack = false)
                    }
                    // Skipping removes the device passcode authenticator for this user, just as
                    // skipping biometry removes that one.
                    SkipableResult.Skip -> loadingNavigator.loading().showWhile {
                        fidoOperations.removeAuthenticator(userId, LoginOption.FidoLoginOption.DevicePasscode)
                    }
                }
            }
        }
    }

    /**
     * Navigates the user through a flow in which biometry can be registered.
     * 1. Optionally it provides a warning message about biometry usage
     * 2. The user can then either pick another method or decide to setup biometry.
     *
     * @param refreshCookies If set, a failed registration is retried once after invoking it. See [getRefreshCookiesRetryPredicate].
     * @return [SkipableResult.Continue] if biometry was actively selected and [SkipableResult.Skip] if
     * any other route was picked
     */
    suspend fun <T : Action> registerBiometry(
        registrationUrl: String,
        userId: String,
        registrationVariant: EHealthIdAuthFlowVariant.Registration<T>,
        withDevicePassCodeFallback: Boolean,
        refreshCookies: (suspend () -> Unit)? = null
    ): SkipableResult = navigator.setupBiometry(
        registrationVariant as AuthVariant.RegistrationVariant,
        biometryRepo.shouldShowBiometryUsageWarning()
    ).show(false) {
        if (it == SkipableResult.Continue) {
            loadingNavigator.loading().showWhile {
                retry(getRefreshCookiesRetryPredicate(refreshCookies)) {
                    fidoOperations.registerBiometry(registrationUrl, userId, withDevicePassCodeFallback)
                    // The fallback flag is stored only after the biometry registration call
                    // returns without throwing.
                    storageRepo.isDevicePassCodeFallbackSetup = withDevicePassCodeFallback
                }
            }
        }
        // The screen result is returned unchanged, so Skip means that nothing was registered by
        // this call.
        it
    }

    /**
     * Navigates the user through a flow in which device passcode can be registered.
     *
     * @param refreshCookies If set, a failed registration is retried once after invoking it. See [getRefreshCookiesRetryPredicate].
     * @return [SkipableResult.Continue] if device passcode was actively selected and [SkipableResult.Skip] if
     * any other route was picked
     */
    suspend fun <T : Action> registerDevicePasscode(
        registrationUrl: String,
        userId: String,
        registrationVariant: EHealthIdAuthFlowVariant.Registration<T>,
        refreshCookies: (suspend () -> Unit)? = null
    ): SkipableResult = navigator.setupDevicePasscode(registrationVariant as AuthVariant.RegistrationVariant).show(false) {
        if (it == SkipableResult.Continue) {
            loadingNavigator.loading().showWhile {
                retry(getRefreshCookiesRetryPredicate(refreshCookies)) {
                    fidoOperations.registerDevicePasscode(registrationUrl, userId)
                }
            }
        }
        it
    }

    /**
     * Navigates the user through a flow in which PIN can be registered.
     *
     * @param refreshCookies If set, a failed registration is retried once after invoking it. See [getRefreshCookiesRetryPredicate].
     */
    suspend fun <T : Action> registerPin(
        registrationUrl: String,
        userId: String,
        registrationVariant: EHealthIdAuthFlowVariant.Registration<T>,
        refreshCookies: (suspend () -> Unit)? = null
    ) {
        // The entered PIN is registered while the progress screen is showing; a failure after any
        // retry propagates to the caller.
        navigator.setupPin(registrationVariant as AuthVariant.RegistrationVariant).show(false) { pin ->
            navigator.pinCreationProgress().showWhile {
                retry(getRefreshCookiesRetryPredicate(refreshCookies)) {
                    fidoOperations.registerPin(registrationUrl, userId, pin)
                }
            }
        }
    }

    // Allows a single retry that refreshes the cookies first; without refreshCookies nothing is retried.
    private fun getRefreshCookiesRetryPredicate(refreshCookies: (suspend () -> Unit)?): RetryPredicate {
        // Without refreshCookies, the first failure is final.
        return refreshCookies?.let {
            // One retry: if the first attempt fails, the cookies are refreshed and the call is
            // made a second time; a second failure propagates.
            object : MaxRetries(maxTries = 1) {
                override suspend fun shouldRetry(e: Throwable): Boolean {
                    val retry = super.shouldRetry(e)
                    if (retry) {
                        // The refresh runs only when a retry will actually follow.
                        it.invoke()
                    }
                    return retry
                }
            }
        } ?: NoRetries()
    }
}
