@file:JvmName("ChangeDefaultLoginOptionFlowKt")

package com.ibm.health.ehealthid.ui

import com.ibm.health.common.security.android.checks.isSecurePinOrPasswordAvailable
import com.ibm.health.ehealthid.core.authoption.LoginOption

/**
 * Checks whether a secure device PIN or password is available and the device passcode
 * is one of the login options.
 */
public fun List<LoginOption>.isDevicePassCodeAllowed(): Boolean =
    isSecurePinOrPasswordAvailable().value &&
        contains(LoginOption.FidoLoginOption.DevicePasscode)

/**
 * Each choosable entry is reduced to its underlying option, then the same passcode check runs.
 */
public fun List<ChoosableLoginOption>.isDevicePassCodeAllowedForChoosableLoginOption(): Boolean =
    map { it.option }.isDevicePassCodeAllowed()

internal fun List<LoginOption>.toChoosableLoginOptions(
    isDevicePassCodeFallbackSetup: Boolean,
    isBiometryRegistered: Boolean,
): List<ChoosableLoginOption> =
    flatMap {
        // Biometry splits into two entries only when the passcode is allowed, the fallback is not
        // yet set up and biometry is registered. For example, [FidoBiometry, DevicePasscode]
        // becomes three entries. All other options map one to one.
        when {
            it is LoginOption.FidoLoginOption.FidoBiometry &&
                isDevicePassCodeAllowed() &&
                isDevicePassCodeFallbackSetup == false &&
                isBiometryRegistered -> {
                listOf(
                    ChoosableLoginOption.DefaultLoginOption(it),
                    ChoosableLoginOption.BiometryWithFallback,
                )
            }
            else -> listOf(it.toChoosableLoginOptionsDefault())
        }
    }

internal fun LoginOption.toChoosableLoginOptionsDefault(): ChoosableLoginOption =
    ChoosableLoginOption.DefaultLoginOption(this)
