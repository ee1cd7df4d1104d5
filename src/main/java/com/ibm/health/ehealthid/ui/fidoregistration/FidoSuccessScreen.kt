package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

class FidoSuccessScreen(private val args: FidoSuccessNav) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Only the user registration flow shows the step indicator
        val stepTwoOfTwo: UiString? = when (args.registrationVariant) {
            is AuthVariant.RegistrationVariant.DeviceRegistration -> null
            // UserRegistration is matched by value because it is an object, while
            // DeviceRegistration needs an is-check; the when must stay exhaustive to yield the
            // step line.
            AuthVariant.RegistrationVariant.UserRegistration ->
                EHealthIdStringId.s_idp_registration_step_two_of_two
        }
        // Only the continue button sets a result (Unit); closing goes through triggerCloseAction
        // and sets none here.
        HuiStatusComponent(
            titleId = args.titleId,
            messageId = stepTwoOfTwo,
            closeAction = { triggerCloseAction() },
            primaryTitleId = args.contentTitleId,
            primaryTextId = args.contentId,
            headerIconId = args.imageId,
            primaryButtonLabelId = EHealthIdStringId.s_idp_common_continue,
            primaryAction = { setScreenResult(Unit) },
        ) {}
    }
}
