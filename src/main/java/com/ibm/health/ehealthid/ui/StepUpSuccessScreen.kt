/*
 * Shows a status screen with a header icon, two titles, body text and one button, whose press sets
 * a Unit result for the caller; a preview function renders the screen in the light theme.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_header
import uistrings.com.ibm.health.ehealthid.s_idp_registration_success_step_up_cta
import uistrings.com.ibm.health.ehealthid.s_idp_registration_success_step_up_title
import uistrings.com.ibm.health.ehealthid.s_idp_services_are_being_activated_text

/**
 * The result type is Unit, so the result carries no data beyond the fact that the button was
 * pressed.
 */
class StepUpSuccessScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // All visible text comes from string ids and is start-aligned; the primary button's action
        // is the code here that sets the screen result.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_registration_success_step_up_title,
            primaryTitleId = EHealthIdStringId.s_idp_healthid_identification_activate_services_header,
            headerIconId = R.drawable.ehealthid_top_icon_login,
            primaryTextId = EHealthIdStringId.s_idp_services_are_being_activated_text,
            primaryButtonLabelId = EHealthIdStringId.s_idp_registration_success_step_up_cta,
            primaryAction = {
                setScreenResult(result = Unit)
            },
            textAlign = TextAlign.Start
        )
    }
}

@Preview
@Composable
fun StepUpSuccessComponent_Preview() {
    HuiPreviewTheme(
        darkTheme = false
    ) {
        // Builds a new screen instance and calls its Content inside the preview theme.
        StepUpSuccessScreen().Content()
    }
}
