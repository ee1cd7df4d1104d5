/*
 * Shows the completed-registration status page with a success icon and reports Unit as its result
 * when the done button is tapped. It takes no arguments, so every text id is fixed here.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_done
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_completed
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_completed_subtitle
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_completed_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

class RegistrationSuccessScreen : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // Only primaryAction is given, so the done button is the only control here that sets a
        // result. No close or secondary action is passed. messageId carries the step-two-of-two
        // label.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_registration_is_completed,
            messageId = EHealthIdStringId.s_idp_registration_step_two_of_two,
            primaryTitleId = EHealthIdStringId.s_idp_registration_is_completed_subtitle,
            primaryTextId = EHealthIdStringId.s_idp_registration_is_completed_text,
            primaryButtonLabelId = EHealthIdStringId.s_idp_common_done,
            headerIconId = R.drawable.ehealthid_ic_registration_success,
            primaryAction = {
                setScreenResult(Unit)
            }
        )
    }
}
