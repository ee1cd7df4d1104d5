/*
 * Shows a yes/no decision page for using the higher level and reports the choice as a screen
 * result. Yes sets Confirm and no sets Deny. A close action is offered only when the navigation
 * arguments allow it. The body slot stays empty, so the page shows just title, bold text, icon and
 * buttons.
 */
package com.ibm.health.ehealthid.ui.stepup

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.AskGematikUsageResult
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_ti_decision_high_level_bold_text
import uistrings.com.ibm.health.ehealthid.s_idp_ti_decision_high_level_cta_no
import uistrings.com.ibm.health.ehealthid.s_idp_ti_decision_high_level_cta_yes
import uistrings.com.ibm.health.ehealthid.s_idp_ti_decision_high_level_header_title

internal class AskGematikLevelUsageScreen(private val args: AskGematikLevelUsageNav) :
    HuiScreenWithResult<AskGematikUsageResult> {

    @Composable
    override fun Content() {
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_ti_decision_high_level_header_title,
            primaryTitleId = EHealthIdStringId.s_idp_ti_decision_high_level_bold_text,
            headerIconId = R.drawable.ehealth_id_card,
            content = {},
            primaryButtonLabelId = EHealthIdStringId.s_idp_ti_decision_high_level_cta_yes,
            primaryAction = { setScreenResult(AskGematikUsageResult.Confirm) },
            secondaryButtonLabelId = EHealthIdStringId.s_idp_ti_decision_high_level_cta_no,
            secondaryAction = { setScreenResult(AskGematikUsageResult.Deny) },
            closeAction = if (args.isClosable) {
                { triggerCloseAction() }
            } else null,
        )
    }
}
