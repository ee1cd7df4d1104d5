/*
 * Renders an error status page from the values in EHealthIdErrorNav and reports how the user left
 * it. Content hands the nav arguments to HuiStatusComponent. The primary button sets ConfirmError
 * as the screen result, and the close action, offered only when isCloseVisible is true, sets
 * Close. Bottom links appear only when areBottomLinksVisible is set. Two previews render the
 * screen with sample strings and an error icon.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.evvetia.app.R
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ehealthid.ui.getBottomLinksSlot
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.components.HuiSupportLinkData
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_ok_common
import uistrings.com.ibm.health.ehealthid.s_idp_recovery_contact_healthid_operator_title
import uistrings.com.ibm.health.ehealthid.s_idp_recovery_history_code_expired_secondary
import uistrings.com.ibm.health.ehealthid.s_idp_recovery_history_code_expired_tertiary

class EHealthIdErrorScreen(
    private val args: EHealthIdErrorNav
) : HuiScreenWithResult<EHealthIdErrorResult> {
    @Composable
    override fun Content() {
        // closeAction is null when the close control is hidden, while bottomViewSlot gets an empty
        // composable instead of null, so the component always receives a slot.
        HuiStatusComponent(
            primaryTitleId = args.titleId,
            titleId = args.topTitleId,
            closeAction = if (args.isCloseVisible) ::close else null,
            secondaryTitleId = args.infoTitleId,
            secondaryTextId = args.infoTextId,
            headerIconId = args.iconId,
            primaryButtonLabelId = args.buttonLabelId,
            primaryAction = { setScreenResult(EHealthIdErrorResult.ConfirmError) },
            supportLinkData = args.huiSupportLinkData,
            bottomViewSlot = if (args.areBottomLinksVisible) getBottomLinksSlot() else { {} }
        )
    }

    /**
     * Passed as a function reference, so it runs only when the component invokes closeAction.
     */
    private fun close() {
        setScreenResult(EHealthIdErrorResult.Close)
    }
}

/**
 * Preview with a support link, no close button and no bottom links; it builds the screen through
 * the nav's build and calls Content directly.
 */
@Preview(showBackground = true)
@Composable
fun EHealthIdErrorScreen_Preview() {
    HuiPreviewTheme {
        EHealthIdErrorNav(
            topTitleId = null,
            titleId = EHealthIdStringId.s_idp_recovery_history_code_expired_secondary,
            infoTitleId = null,
            infoTextId = EHealthIdStringId.s_idp_recovery_history_code_expired_tertiary,
            iconId = R.drawable.a_ic_error,
            isCloseVisible = false,
            isBackVisible = true,
            areBottomLinksVisible = false,
            buttonLabelId = HuiCommonUiString.hui_ok_common,
            huiSupportLinkData = HuiSupportLinkData(
                supportLinkTextId = EHealthIdStringId.s_idp_recovery_contact_healthid_operator_title,
                supportUrlId = "mailto:support@healthid.example".toUiString()
            )
        ).build().Content()
    }
}

/**
 * Uses the same strings, but shows the close button, sets the back flag to false and has no
 * support link.
 */
@Preview(showBackground = true)
@Composable
fun NfcNotSupported_Preview() {
    HuiPreviewTheme {
        EHealthIdErrorNav(
            topTitleId = null,
            titleId = EHealthIdStringId.s_idp_recovery_history_code_expired_secondary,
            infoTitleId = null,
            infoTextId = EHealthIdStringId.s_idp_recovery_history_code_expired_tertiary,
            iconId = R.drawable.a_ic_error,
            isCloseVisible = true,
            isBackVisible = false,
            areBottomLinksVisible = false,
            buttonLabelId = HuiCommonUiString.hui_ok_common,
        ).build().Content()
    }
}
