/*
 * A status screen with no state of its own. It is built by handing fixed string ids, an icon and
 * three callbacks to KvnrStatusScreenComponent. The screen's result type is Unit. The primary
 * button sets that result. The info link pushes a RequestKvnrHealthInsuranceInfoNav, carrying a
 * URL string id, onto the screen navigator.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr.KvnrStatusScreenComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_content_1
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_content_2
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_info_link
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_info_link_url
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_in_progress_title

/**
 * Of everything shown, args only decides whether a close action is offered.
 */
class KvnrStatusRequestInProgressScreen(
    private val args: KvnrStatusRequestInProgressNav
) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // This is fetched during composition so that the info callback can push onto this
        // navigator when it runs later.
        val screenNavigator = getScreenNavigator<Unit>()
        // titleAction is null unless args.showCloseButton is true; when it is set, it calls
        // triggerCloseAction.
        KvnrStatusScreenComponent(
            titleId = EHealthIdStringId.s_idp_kvnr_request_in_progress_title,
            titleAction = if (args.showCloseButton) { { triggerCloseAction() } } else null,
            iconRes = R.drawable.ehealth_id_kvnr_status_more_information_header,
            primaryLabelId = EHealthIdStringId.s_idp_kvnr_request_in_progress_button,
            primaryAction = { setScreenResult(Unit) },
            infoAction = {
                screenNavigator.push(
                    RequestKvnrHealthInsuranceInfoNav(
                        EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link_url,
                        false
                    )
                )
            },
            infoButtonLabelId = EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link,
            subtitleId = EHealthIdStringId.s_idp_kvnr_request_in_progress_content_1,
            textId = EHealthIdStringId.s_idp_kvnr_request_in_progress_content_2
        )
    }
}
