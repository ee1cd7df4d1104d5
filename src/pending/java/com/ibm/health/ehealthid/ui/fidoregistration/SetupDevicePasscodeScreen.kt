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
            registrationVariant = when (this.args.registrationVariant) {
                AuthVariant.RegistrationVariant.UserRegistration -> EHealthIdStringId.s_idp_registration_step_two_of_two
                is AuthVariant.RegistrationVariant.DeviceRegistration -> null
            },
            title = EHealthIdStringId.s_idp_login_options_system_pin_header_title_android,
            headline = EHealthIdStringId.s_idp_login_options_system_pin_title_android,
            description = EHealthIdStringId.s_idp_login_options_system_pin_text_android,
            iconFile = R.drawable.ehealthid_systempin,
            primaryButtonText = EHealthIdStringId.s_idp_login_options_use_pin_cta,
            onPrimaryButtonClicked = { setScreenResult(SkipableResult.Continue) },
            onBack = { triggerCloseAction() },
            secondaryButtonText = EHealthIdStringId.s_idp_common_skip,
            onSecondaryButtonClicked = { setScreenResult(SkipableResult.Skip) },
            content = {}
        )
    }
}

@Composable
fun SetupDevicePasscodeComponent_Preview() {
    HuiPreviewTheme(false) {
        SetupDevicePasscodeScreen(SetupDevicePasscodeNav(AuthVariant.RegistrationVariant.UserRegistration)).Content()
    }
}
