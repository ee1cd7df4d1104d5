/*
 * Android Studio preview that repeats the strings and icon of RegistrationSuccessScreen but leaves
 * out its primary action, so it draws the page without setting any result.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_done
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_completed
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_completed_subtitle
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_completed_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

@Preview(showBackground = true)
@Composable
internal fun RegistrationSuccessComponent_Preview() {
    HuiPreviewTheme(false) {
        // Keep these ids in step with RegistrationSuccessScreen by hand, because nothing links the
        // two and a change to one leaves the other unchanged.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_registration_is_completed,
            messageId = EHealthIdStringId.s_idp_registration_step_two_of_two,
            primaryTitleId = EHealthIdStringId.s_idp_registration_is_completed_subtitle,
            primaryTextId = EHealthIdStringId.s_idp_registration_is_completed_text,
            primaryButtonLabelId = EHealthIdStringId.s_idp_common_done,
            headerIconId = R.drawable.ehealthid_ic_registration_success
        )
    }
}
