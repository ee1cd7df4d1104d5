/*
 * Shows a KVNR error page through KvnrStatusScreenComponent. It keeps the request button label and
 * the contact support link from the request flow, but uses the not-possible headline, two error
 * texts and a more-information header icon. The title action calls triggerCloseAction, while the
 * primary button sets a Unit result.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiSupportLinkData
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_contact_link
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_contact_link_url
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_not_possible_error_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_not_possible_error_text_1
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_not_possible_error_text_2
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_button

/**
 * Built by KvnrRequestNotAllowedNav. It follows the same structure as
 * KvnrAutomaticProcessDisabledScreen, so a change to the shared layout goes into
 * KvnrStatusScreenComponent rather than into either screen.
 */
class KvnrRequestNotAllowedScreen : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // The primary button yields the same Unit result as on KvnrAutomaticProcessDisabledScreen,
        // so any difference in what happens next must be decided where the result is received.
        KvnrStatusScreenComponent(
            titleId = EHealthIdStringId.s_idp_kvnr_not_possible_error_headline,
            titleAction = { triggerCloseAction() },
            iconRes = R.drawable.ehealth_id_kvnr_status_more_information_header,
            primaryAction = { setScreenResult(Unit) },
            primaryLabelId = EHealthIdStringId.s_idp_kvnr_request_button,
            subtitleId = EHealthIdStringId.s_idp_kvnr_not_possible_error_text_1,
            textId = EHealthIdStringId.s_idp_kvnr_not_possible_error_text_2,
            supportLinkData = HuiSupportLinkData(
                EHealthIdStringId.s_idp_kvnr_contact_link,
                EHealthIdStringId.s_idp_kvnr_contact_link_url,
            )
        )
    }
}
