/*
 * Renders the status screen for an expired TAN. It offers a close action and up to two buttons.
 * The request-new button gets a label only when the args allow a new TAN, and pressing it returns
 * SubmitNewTan. The alternative-identification button is configured in every case and returns
 * AlternativeIdentification. Closing goes through triggerCloseAction rather than setting a screen
 * result.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.tanstepup.TanErrorResult
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId as S
import uistrings.com.ibm.health.ehealthid.s_idp_tan_expired_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_header
import uistrings.com.ibm.health.ehealthid.s_idp_tan_error_text_one
import uistrings.com.ibm.health.ehealthid.s_idp_tan_error_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_tan_error_request_new_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_identification_continue_alternative_button

class TanExpiredScreen(
    private val args: TanExpiredNav,
) : HuiScreenWithResult<TanErrorResult> {
    @Composable
    override fun Content() {
        // When requestNewTanPossible is false the primary label is null, so the request-new option
        // has no label. Its action is still passed, but it is only reachable when a label is
        // present.
        HuiStatusComponent(
            closeAction = { triggerCloseAction() },
            primaryTitleId = S.s_idp_tan_expired_error_title,
            titleId = S.s_idp_healthid_identification_activate_services_header,
            primaryTextId = S.s_idp_tan_error_text_one,
            primarySubTextId = S.s_idp_tan_error_text_two,
            headerIconId = R.drawable.ehealthid_ic_tan_expired,
            primaryButtonLabelId = if (args.requestNewTanPossible) S.s_idp_tan_error_request_new_cta else null,
            primaryAction = { setScreenResult(TanErrorResult.SubmitNewTan) },
            secondaryButtonLabelId = S.s_idp_tan_identification_continue_alternative_button,
            secondaryButtonIconId = R.drawable.ehealth_id_alternative_method,
            secondaryAction = { setScreenResult(TanErrorResult.AlternativeIdentification) }
        )
    }
}
