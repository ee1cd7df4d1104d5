/*
 * Declares the navigation steps for setting up authentication. Each step returns a ResultNav typed
 * by its outcome: a String from PIN setup, a SkipableResult from biometry or device passcode
 * setup, and Unit from the progress and success steps.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface FidoAuthFlowNavigator {

    fun setupPin(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<String>

    fun pinCreationProgress(): ResultNav<Unit>

    fun pinSetupSuccess(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<Unit>

    fun setupBiometry(
        registrationVariant: AuthVariant.RegistrationVariant,
        shouldShowBiometryUsageWarning: Boolean
    ): ResultNav<SkipableResult>

    fun biometrySetupSuccess(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<Unit>

    fun setupDevicePasscode(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<SkipableResult>

    fun devicePasscodeSetupSuccess(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<Unit>
}
