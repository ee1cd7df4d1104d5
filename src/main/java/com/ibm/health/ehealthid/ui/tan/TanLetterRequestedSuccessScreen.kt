/*
 * Shows a status screen confirming that a TAN letter was requested, assembled entirely from string
 * and icon resources. Its primary button completes the screen with a Unit result, so whoever
 * navigated through TanLetterRequestedSuccessNav gets no data back, only the signal that the user
 * acknowledged.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlin.Unit
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_value_extended
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_done_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_done_header
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_done_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_done_title

class TanLetterRequestedSuccessScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // The message text uses the health ID card access string, while the header, title, body
        // and button use the TAN-letter strings. Tapping the primary button is the only completion
        // this component wires up.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_tan_letter_request_done_header,
            messageId = EHealthIdStringId.s_idp_healthid_card_access_value_extended,
            primaryTitleId = EHealthIdStringId.s_idp_tan_letter_request_done_title,
            primaryTextId = EHealthIdStringId.s_idp_tan_letter_request_done_text,
            headerIconId = R.drawable.ehealthid_ic_tan_envelope,
            primaryButtonLabelId = EHealthIdStringId.s_idp_tan_letter_request_done_cta,
            primaryAction = {
                setScreenResult(Unit)
            },
        )
    }
}
