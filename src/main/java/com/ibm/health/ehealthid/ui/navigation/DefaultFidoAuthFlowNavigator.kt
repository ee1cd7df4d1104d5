/*
 * Maps each step of registering a login option to its screen: app PIN enrollment, biometry setup
 * and device passcode setup, each with its success screen, plus a progress screen. Every step
 * except the progress screen gets the registration variant unchanged. Biometry and passcode
 * success both use FidoSuccessNav, told apart only by drawable and strings. The biometry and
 * passcode setup steps return SkipableResult, while PIN setup returns the entered String. The
 * class holds no state.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.FidoAuthFlowNavigator
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ehealthid.ui.fidoregistration.EnrollPinNav
import com.ibm.health.ehealthid.ui.fidoregistration.FidoSuccessNav
import com.ibm.health.ehealthid.ui.fidoregistration.PinCreationProgressNav
import com.ibm.health.ehealthid.ui.fidoregistration.PinCreationSuccessNav
import com.ibm.health.ehealthid.ui.fidoregistration.SetupBiometryNav
import com.ibm.health.ehealthid.ui.fidoregistration.SetupDevicePasscodeNav

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_system_pin_activated_header_title_android
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_system_pin_activated_title_android
import uistrings.com.ibm.health.ehealthid.s_idp_registration_activatication_of_biometry_done
import uistrings.com.ibm.health.ehealthid.s_idp_registration_activatication_of_biometry_done_text

internal class DefaultFidoAuthFlowNavigator : FidoAuthFlowNavigator {

    /**
     * The PIN chosen on the enrollment screen is returned as this nav's String result.
     */
    override fun setupPin(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<String> {
        return EnrollPinNav(registrationVariant)
    }

    override fun pinSetupSuccess(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<Unit> {
        return PinCreationSuccessNav(registrationVariant)
    }

    /**
     * Biometry success passes an explicit null as the fifth FidoSuccessNav argument, which
     * devicePasscodeSetupSuccess leaves out.
     */
    override fun biometrySetupSuccess(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<Unit> {
        return FidoSuccessNav(
            registrationVariant,
            R.drawable.ehealthid_ic_setup_biometry,
            EHealthIdStringId.s_idp_registration_activatication_of_biometry_done,
            EHealthIdStringId.s_idp_registration_activatication_of_biometry_done_text,
            null
        )
    }

    /**
     * The flag deciding whether the biometry usage warning appears is passed through unchanged
     * with the variant.
     */
    override fun setupBiometry(
        registrationVariant: AuthVariant.RegistrationVariant,
        shouldShowBiometryUsageWarning: Boolean
    ): ResultNav<SkipableResult> {
        return SetupBiometryNav(registrationVariant, shouldShowBiometryUsageWarning)
    }

    override fun setupDevicePasscode(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<SkipableResult> {
        return SetupDevicePasscodeNav(registrationVariant)
    }

    /**
     * Shares the success screen with biometry but uses the system-PIN drawable and the system-PIN
     * activated header and title strings.
     */
    override fun devicePasscodeSetupSuccess(registrationVariant: AuthVariant.RegistrationVariant): ResultNav<Unit> {
        return FidoSuccessNav(
            registrationVariant,
            R.drawable.ehealthid_systempin,
            EHealthIdStringId.s_idp_login_options_system_pin_activated_header_title_android,
            EHealthIdStringId.s_idp_login_options_system_pin_activated_title_android
        )
    }

    /**
     * The only step built without a registration variant.
     */
    override fun pinCreationProgress(): ResultNav<Unit> {
        return PinCreationProgressNav()
    }

}
