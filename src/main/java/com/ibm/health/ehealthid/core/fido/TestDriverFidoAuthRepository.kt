/*
 * Fakes FIDO authentication over a NevisFido test driver, and only the PIN authenticator works.
 * Device passcode and biometry report false for support and registration, and their register and
 * authentication calls throw. PIN state lives in user records kept by nevisFido. Registering,
 * changing, removing and checking a PIN all read or rewrite the stored fidoPin string. A
 * MutableStateFlow holds the local device view, built from the record stored under the app
 * installation id. It is rebuilt on refresh, on getLocalFidoDevice, and after registerPin and
 * changeDevice.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.auth.FidoAuthRepository
import com.ibm.health.ehealthid.core.auth.FidoPinFailedException
import com.ibm.health.ehealthid.core.auth.LocalFidoDevice
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TestDriverFidoAuthRepository(
    private val nevisFido: NevisFido,
    private val environment: EHealthIdEnvironment,
    private val storageRepository: EHealthIdStorageRepository
) : FidoAuthRepository {
    /**
     * Returns null, so callers get no failed PIN attempt details from this repository.
     */
    override suspend fun getLastFidoPinError(userId: String): EHealthIdFailedPinAttempt? {
        return null
    }

    override suspend fun isRegistered(
        userId: String,
        fidoLoginOption: LoginOption.FidoLoginOption
    ): Boolean {
        return when (fidoLoginOption) {
            // A missing user record or a record without a PIN both give false.
            LoginOption.FidoLoginOption.FidoPin -> nevisFido.getUserData(userId)?.fidoPin != null
            LoginOption.FidoLoginOption.DevicePasscode -> false
            LoginOption.FidoLoginOption.FidoBiometry -> false
        }
    }

    override suspend fun isSupported(
        userId: String,
        fidoLoginOption: LoginOption.FidoLoginOption
    ): Boolean {
        return when (fidoLoginOption) {
            LoginOption.FidoLoginOption.FidoPin -> true
            LoginOption.FidoLoginOption.DevicePasscode -> false
            LoginOption.FidoLoginOption.FidoBiometry -> false
        }
    }

    override suspend fun changePin(currentPin: String, newPin: String, userId: String) {
        // An unknown user or a mismatched current PIN throws IllegalStateException. On success,
        // copy replaces only fidoPin and keeps the other fields.
        val nevisUserData = nevisFido.getUserData(userId) ?: throw IllegalStateException("userId not found")

        if (nevisUserData.fidoPin != currentPin) {
            throw IllegalStateException("Wrong PIN")
        }

        nevisFido.updateUserData(nevisUserData.copy(fidoPin = newPin))
    }

    override suspend fun removeAuthenticator(userId: String, fidoLoginOption: LoginOption.FidoLoginOption) {
        when(fidoLoginOption) {
            LoginOption.FidoLoginOption.FidoPin -> {
                val nevisUserData = nevisFido.getUserData(userId)
                // The record is kept and only its PIN is cleared, so isRegistered then returns
                // false for FidoPin. An unknown user is a no-op.
                if (nevisUserData != null) {
                    nevisFido.updateUserData(nevisUserData.copy(fidoPin = null))
                }
            }
            LoginOption.FidoLoginOption.DevicePasscode -> {
                // Not implemented
            }
            LoginOption.FidoLoginOption.FidoBiometry -> {
                // Not implemented
            }
        }
    }

    override suspend fun resetLocalData(userId: String?) {
        // A null userId clears every stored user rather than one.
        if (userId != null) nevisFido.reset(userId) else nevisFido.resetAll()
    }

    override suspend fun refreshLocalDeviceInformation() {
        localDeviceInformation.value = getLocalDeviceInformation()
    }

    /**
     * Shared by refreshLocalDeviceInformation and getLocalFidoDevice. It stays null until one of
     * them runs.
     */
    private val localDeviceInformation = MutableStateFlow<LocalFidoDevice?>(value = null)

    override suspend fun getLocalFidoDevice(): StateFlow<LocalFidoDevice?> {
        // Recomputes before returning, so the value is current at call time. Collectors of the
        // same flow also see later refreshes.
        localDeviceInformation.value = getLocalDeviceInformation()
        return localDeviceInformation
    }

    override suspend fun registerBiometry(
        url: String,
        userId: String,
        withDevicePassCodeFallback: Boolean
    ) {
        throw IllegalStateException("Not supported")
    }

    override suspend fun registerDevicePasscode(url: String, userId: String) {
        throw IllegalStateException("Not supported")
    }

    override suspend fun registerPin(url: String, userId: String, pin: String) {
        // For an existing user, only the PIN is swapped in the copy. For a new user, the device
        // name and id come from the current local device when there is one, otherwise a generated
        // name and a random UUID. The new record is stored with setUserData before registering.
        val nevisUserData =
            nevisFido.getUserData(userId)?.copy(fidoPin = pin) ?: NevisUserData(
                idpBaseUrl = environment.idpBaseUrl,
                userId = userId,
                deviceName = getLocalDeviceInformation()?.name ?: generateNevisDeviceName(),
                deviceId = getLocalDeviceInformation()?.fidouafDeviceId?.let { UUID.of(it) } ?: UUID.Random(),
                appInstallationId = storageRepository.appInstallationId,
                fidoPin = pin
            ).also {
                nevisFido.setUserData(it)
            }

        nevisFido.register(
            url = Url(url),
            userData = nevisUserData,
            aaid = AuthenticatorAaId.Pin
        )

        // Rebuilds the flow so observers see the device record after registration.
        refreshLocalDeviceInformation()
    }

    override suspend fun devicePasscodeAuthentication(
        loginUrl: String,
        userId: String,
        clientName: String
    ) {
        throw IllegalStateException("Not supported")
    }

    override suspend fun biometryAuthentication(
        loginUrl: String,
        userId: String,
        clientName: String
    ) {
        throw IllegalStateException("Not supported")
    }

    override suspend fun fidoPinAuthentication(
        pin: String,
        loginUrl: String,
        userId: String
    ) {
        // checkNotNull throws IllegalStateException for an unknown user before any PIN comparison.
        val nevisUserData = checkNotNull(nevisFido.getUserData(userId))

        if (nevisUserData.fidoPin != pin) {
            // A wrong PIN throws here, so login is not attempted.
            throw FidoPinFailedException(EHealthIdFailedPinAttempt(3, 3))
        }

        nevisFido.login(
            idpUrl = Url(loginUrl),
            userData = nevisUserData,
            aaid = AuthenticatorAaId.Pin
        )
    }

    override suspend fun changeDevice(
        newName: String?,
        newFcmRegistrationToken: String?
    ) {
        // error throws IllegalStateException when both arguments are null.
        if (newName == null && newFcmRegistrationToken == null) error("Either name or token has to be set.")
        // The new name is written into the record found under the app installation id. The flow is
        // refreshed whether or not a name was given.
        newName?.let {
            val nevisUserData = checkNotNull(nevisFido.getUserData(storageRepository.appInstallationId))
            nevisFido.updateUserData(nevisUserData.copy(deviceName = newName))
        }
        refreshLocalDeviceInformation()
    }

    /**
     * Returns null when no record exists under the app installation id. Otherwise it exposes the
     * record's name and its deviceId rendered with toString.
     */
    private fun getLocalDeviceInformation(): LocalFidoDevice? {
        val nevisUserData =
            nevisFido.getUserData(storageRepository.appInstallationId)
        return nevisUserData?.let {
            LocalFidoDevice(
                name = it.deviceName,
                fidouafDeviceId = it.deviceId.toString()
            )
        }
    }
}
