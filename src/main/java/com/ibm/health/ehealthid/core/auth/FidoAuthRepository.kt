/*
 * Declares the suspending operations for the local FIDO device state, authenticator registration,
 * login, PIN handling and local data reset, mostly keyed by a user ID. Every member is a suspend
 * function, so callers must invoke it from a coroutine. The local device is exposed as a StateFlow
 * whose value may be null. The extensions in FidoAuthRepositoryKt read that value directly and
 * fail when it is null.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.coroutines.flow.StateFlow

/**
 * Authentication service.
 */
interface FidoAuthRepository {
    suspend fun getLocalFidoDevice(): StateFlow<LocalFidoDevice?>

    suspend fun refreshLocalDeviceInformation()

    suspend fun isSupported(
        userId: String,
        fidoLoginOption: LoginOption.FidoLoginOption
    ): Boolean

    suspend fun isRegistered(
        userId: String,
        fidoLoginOption: LoginOption.FidoLoginOption
    ): Boolean

    suspend fun removeAuthenticator(
        userId: String,
        fidoLoginOption: LoginOption.FidoLoginOption
    )

    suspend fun registerDevicePasscode(
        url: String,
        userId: String
    )

    suspend fun registerBiometry(
        url: String,
        userId: String,
        withDevicePassCodeFallback: Boolean
    )

    suspend fun devicePasscodeAuthentication(
        loginUrl: String,
        userId: String,
        clientName: String
    )

    suspend fun biometryAuthentication(
        loginUrl: String,
        userId: String,
        clientName: String
    )

    suspend fun fidoPinAuthentication(
        pin: String,
        loginUrl: String,
        userId: String
    )

    suspend fun changePin(
        currentPin: String,
        newPin: String,
        userId: String
    )

    suspend fun changeDevice(
        newName: String?,
        newFcmRegistrationToken: String?
    )

    suspend fun getLastFidoPinError(userId: String): EHealthIdFailedPinAttempt?

    suspend fun registerPin(
        url: String,
        userId: String,
        pin: String
    )

    /**
     * Unlike the other per-user members, this one accepts a null userId.
     */
    suspend fun resetLocalData(userId: String?)
}
