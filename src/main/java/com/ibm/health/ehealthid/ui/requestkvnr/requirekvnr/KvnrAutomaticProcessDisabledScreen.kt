/*
 * Shows a KVNR status page through KvnrStatusScreenComponent, filled with the request title, two
 * content texts, an onboarding icon and a contact support link. The title action calls
 * triggerCloseAction, while the primary button reports a Unit result through setScreenResult.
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
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_content_1
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_content_2
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_request_title

/**
 * Implements HuiScreenWithResult with Unit as its result type, so a caller learns only that a
 * result was set and never receives a value.
 */
class KvnrAutomaticProcessDisabledScreen : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // Every argument is a fixed string id or drawable, so the screen holds no state. Closing
        // and reporting a result stay separate paths, because only primaryAction calls
        // setScreenResult.
        KvnrStatusScreenComponent(
            titleId = EHealthIdStringId.s_idp_kvnr_request_title,
            titleAction = { triggerCloseAction() },
            iconRes = R.drawable.onboarding_3_serviceapp,
            primaryAction = { setScreenResult(Unit) },
            primaryLabelId = EHealthIdStringId.s_idp_kvnr_request_button,
            subtitleId = EHealthIdStringId.s_idp_kvnr_request_content_1,
            textId = EHealthIdStringId.s_idp_kvnr_request_content_2,
            supportLinkData = HuiSupportLinkData(
                EHealthIdStringId.s_idp_kvnr_contact_link,
                EHealthIdStringId.s_idp_kvnr_contact_link_url,
            )
        )
    }
}
