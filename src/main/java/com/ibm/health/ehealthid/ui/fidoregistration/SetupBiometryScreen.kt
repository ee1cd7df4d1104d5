/*
 * Shows a status screen that offers to activate biometrics and sends the user's choice back as a
 * SkipableResult. The primary button sets Continue and the secondary button sets Skip. The close
 * action calls triggerCloseAction instead of setScreenResult. The step-two-of-two message is
 * chosen only for UserRegistration, and DeviceRegistration passes no message.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_activate_biometrics
import uistrings.com.ibm.health.ehealthid.s_idp_common_skip
import uistrings.com.ibm.health.ehealthid.s_idp_registration_activatication_of_biometry_open
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

/**
 * Preview that renders the screen with the UserRegistration variant inside HuiPreviewTheme(false),
 * so the step message is shown.
 */
@Composable
fun SetupBiometryComponent_Preview() {
    HuiPreviewTheme(false) {
        SetupBiometryScreen(SetupBiometryNav(AuthVariant.RegistrationVariant.UserRegistration, false)).Content()
    }
}

class SetupBiometryScreen(private val args: SetupBiometryNav) :
    HuiScreenWithResult<SkipableResult> {

    @Composable
    override fun Content() {
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_registration_activatication_of_biometry_open,
            messageId = when (this.args.registrationVariant) {
                // The when over RegistrationVariant must cover every variant. UserRegistration is
                // matched by equality, while any DeviceRegistration instance is matched with an is
                // type check and gives a null messageId.
                AuthVariant.RegistrationVariant.UserRegistration -> EHealthIdStringId.s_idp_registration_step_two_of_two
                is AuthVariant.RegistrationVariant.DeviceRegistration -> null
            },
            closeAction = { triggerCloseAction() },
            primaryButtonLabelId = EHealthIdStringId.s_idp_common_activate_biometrics,
            primaryAction = { setScreenResult(SkipableResult.Continue) },
            secondaryButtonLabelId = EHealthIdStringId.s_idp_common_skip,
            secondaryAction = { setScreenResult(SkipableResult.Skip) },
        )
    }
}
