/*
 * Shows the status screen for a used-up TAN submission and sends the user's choice back as a
 * TanErrorResult. Content uses the navigation arguments only to decide whether the request-new-TAN
 * label is passed. The primary action sets SubmitNewTan and the secondary action sets
 * AlternativeIdentification. Close calls triggerCloseAction instead of setting a result.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.tanstepup.TanErrorResult
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_header
import uistrings.com.ibm.health.ehealthid.s_idp_tan_error_request_new_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_error_text_one
import uistrings.com.ibm.health.ehealthid.s_idp_tan_error_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_tan_identification_continue_alternative_button
import uistrings.com.ibm.health.ehealthid.s_idp_tan_not_working_error_title

class TanSubmissionUsedUpScreen(
    private val args: TanSubmissionUsedUpNav
) : HuiScreenWithResult<TanErrorResult> {

    @Composable
    override fun Content() {
        val title = EHealthIdStringId.s_idp_tan_not_working_error_title
        val buttonTitle = EHealthIdStringId.s_idp_healthid_identification_activate_services_header
        val textTitle = EHealthIdStringId.s_idp_tan_error_text_one
        val text = EHealthIdStringId.s_idp_tan_error_text_two
        val statusText =
            EHealthIdStringId.s_idp_tan_error_request_new_cta.takeIf { args.requestNewTanPossible }
        val alternative = EHealthIdStringId.s_idp_tan_identification_continue_alternative_button
        val alternativeImage = R.drawable.ehealth_id_alternative_method
        val image = R.drawable.ehealthid_ic_health_id_tan_sumission_used_up

        // Remembered without a key, so the same lambda instance is kept while this composable
        // stays in the composition.
        val closeEvent: () -> Unit = remember { { triggerCloseAction() } }
        // Keyed on the screen instance, so the callback is rebuilt only when a different screen
        // object is composed.
        val onContinueAlternative = remember(this) {
            { setScreenResult(TanErrorResult.AlternativeIdentification) }
        }
        // Keyed the same way as the alternative callback, so both result callbacks are recreated
        // together.
        val onButton = remember(this) { { setScreenResult(TanErrorResult.SubmitNewTan) } }

        HuiStatusComponent(
            primaryTitleId = title,
            titleId = buttonTitle,
            closeAction = closeEvent,
            primaryTextId = textTitle,
            primarySubTextId = text,
            primaryButtonLabelId = statusText,
            headerIconId = image,
            secondaryButtonLabelId = alternative,
            secondaryButtonIconId = alternativeImage,
            primaryAction = onButton,
            secondaryAction = onContinueAlternative
        )
    }
}
