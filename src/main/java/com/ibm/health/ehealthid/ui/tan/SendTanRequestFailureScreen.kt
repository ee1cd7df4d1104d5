/*
 * Renders the TAN request failure status page and reports the user's choice through
 * setScreenResult: the primary button yields Retry and the secondary button yields Close. The
 * result type matches SendTanRequestFailureNav, which builds this screen, so the caller receives
 * one of these two values.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable

import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_content_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_content_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_header
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_failure_try_again_cta

class SendTanRequestFailureScreen : HuiScreenWithResult<SendTanRequestErrorResult> {

    @Composable
    override fun Content() {
        // Texts come from EHealthIdStringId and the header icon from this module's drawables.
        // Neither action navigates here; each one only sets the screen result.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_tan_request_failure_header,
            primaryTitleId = EHealthIdStringId.s_idp_tan_request_failure_content_title,
            primaryTextId = EHealthIdStringId.s_idp_tan_request_failure_content_text,
            headerIconId = R.drawable.ehealthid_tan_send_alert,
            primaryButtonLabelId = EHealthIdStringId.s_idp_tan_request_failure_try_again_cta,
            primaryAction = {
                setScreenResult(SendTanRequestErrorResult.Retry)
            },
            secondaryButtonLabelId = EHealthIdStringId.s_idp_tan_request_failure_cancel,
            secondaryAction = {
                setScreenResult(SendTanRequestErrorResult.Close)
            },
        )
    }
}
