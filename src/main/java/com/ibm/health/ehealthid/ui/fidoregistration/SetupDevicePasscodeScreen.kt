/*
 * Shows a status screen that suggests the device PIN as a login option, with a header icon, a
 * title and a body text. It reports the user's choice as a SkipableResult: the primary button sets
 * Continue and the secondary button sets Skip. The close action calls triggerCloseAction without
 * setting a result. As on the biometry screen, only UserRegistration gets the step-two-of-two
 * message.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_skip
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_system_pin_header_title_android
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_system_pin_text_android
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_system_pin_title_android
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_use_pin_cta
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

class SetupDevicePasscodeScreen(private val args: SetupDevicePasscodeNav) :
    HuiScreenWithResult<SkipableResult> {
    @Composable
    override fun Content() {
        HuiStatusComponent(
            messageId = when (this.args.registrationVariant) {
                AuthVariant.RegistrationVariant.UserRegistration -> EHealthIdStringId.s_idp_registration_step_two_of_two
                is AuthVariant.RegistrationVariant.DeviceRegistration -> null
            },
            titleId = EHealthIdStringId.s_idp_login_options_system_pin_header_title_android,
            primaryTitleId = EHealthIdStringId.s_idp_login_options_system_pin_title_android,
            primaryTextId = EHealthIdStringId.s_idp_login_options_system_pin_text_android,
            headerIconId = R.drawable.ehealthid_systempin,
            primaryButtonLabelId = EHealthIdStringId.s_idp_login_options_use_pin_cta,
            primaryAction = { setScreenResult(SkipableResult.Continue) },
            closeAction = { triggerCloseAction() },
            secondaryButtonLabelId = EHealthIdStringId.s_idp_common_skip,
            secondaryAction = { setScreenResult(SkipableResult.Skip) }
        )
    }
}

/**
 * Preview that renders the screen with the UserRegistration variant inside HuiPreviewTheme(false).
 */
@Composable
fun SetupDevicePasscodeComponent_Preview() {
    HuiPreviewTheme(false) {
        SetupDevicePasscodeScreen(SetupDevicePasscodeNav(AuthVariant.RegistrationVariant.UserRegistration)).Content()
    }
}
