/*
 * Wraps a FIDO authentication repository and passes its members through by delegation, with two
 * additions: removing an authenticator also updates a storage flag, and there are three login
 * methods. Each login method hands its login option and its local FIDO call to one shared helper.
 * That helper first asks the auth repository to select the method. It runs the local call and
 * submits completion only when no action comes back.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant

import io.ktor.http.Url

class FidoOperations(
    private val fidoAuthRepo: FidoAuthRepository,
    private val authRepo: EHealthIdAuthRepository,
    private val storageRepo: EHealthIdStorageRepository
) : FidoAuthRepository by fidoAuthRepo {

    override suspend fun removeAuthenticator(
        userId: String,
        fidoLoginOption: LoginOption.FidoLoginOption
    ) {
        // Removal on the wrapped repository happens first, so if it throws, the fallback flag
        // stays unchanged.
        fidoAuthRepo.removeAuthenticator(userId, fidoLoginOption)

        // Reset device passcode fallback setup when a biometry authenticator was removed
        if (fidoLoginOption is LoginOption.FidoLoginOption.FidoBiometry) {
            storageRepo.isDevicePassCodeFallbackSetup = false
        }
    }

    suspend fun <T : Action> devicePasscodeAuthentication(
        url: String,
        userId: String,
        clientName: String,
        flowVariant: EHealthIdAuthFlowVariant<T>
    ): T = withAuth(
        url,
        LoginOption.FidoLoginOption.DevicePasscode,
        flowVariant
    ) { fidoAuthRepo.devicePasscodeAuthentication(url, userId, clientName) }

    suspend fun <T : Action> biometryAuthentication(
        url: String,
        userId: String,
        clientName: String,
        flowVariant: EHealthIdAuthFlowVariant<T>
    ): T = withAuth(
        url,
        LoginOption.FidoLoginOption.FidoBiometry,
        flowVariant
    ) { fidoAuthRepo.biometryAuthentication(url, userId, clientName) }

    suspend fun <T : Action> fidoPinAuthentication(
        pin: String,
        url: String,
        userId: String,
        flowVariant: EHealthIdAuthFlowVariant<T>
    ): T = withAuth(
        url,
        LoginOption.FidoLoginOption.FidoPin,
        flowVariant
    ) { fidoAuthRepo.fidoPinAuthentication(pin, url, userId) }

    /**
     * Both auth repository calls use the flow variant's mapper, so the caller's variant decides T.
     */
    private suspend fun <T : Action> withAuth(
        loginUrl: String,
        loginOption: LoginOption.FidoLoginOption,
        flowVariant: EHealthIdAuthFlowVariant<T>,
        block: suspend () -> Unit
    ): T {
        val continueAction = authRepo.selectFidoLoginMethod(loginUrl, loginOption, flowVariant.mapper)
        if (continueAction != null) {
            return continueAction
        }
        // The block's own result is discarded; only an exception thrown here prevents the submit
        // below.
        block()
        return authRepo.submitFidoLoginDone(Url(loginUrl), flowVariant.mapper)
    }
}
