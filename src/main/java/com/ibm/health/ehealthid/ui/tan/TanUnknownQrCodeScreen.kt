/*
 * Builds the error bottom sheet for a TAN-letter QR scan mismatch. It draws on localized strings
 * and on the identification id in the navigation arguments. The screen keeps no state of its own,
 * so everything shown comes from args and fixed resources. Its two exits are handed to the shared
 * navigation helpers.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorBottomSheetComponent
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_not_correct_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_not_correct_reference_number
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_not_correct_text_01
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_not_correct_text_02
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_not_correct_title

/**
 * Sheet shown when a scanned QR code does not belong to the running TAN identification; it names
 * the expected reference number. Confirming returns Unit, closing triggers the close action.
 */
internal class TanUnknownQrCodeScreen(
    private val args: TanUnknownQrCodeScreenNav
) : HuiScreenWithResult<Unit> {

    /**
     * Each recomposition formats the subtitle again from args.identificationId, so the reference
     * number shown always matches the arguments this screen was created with.
     */
    @Composable
    override fun Content() {
        // Only one button is offered here: secondaryLabel is null and secondaryAction does
        // nothing. Bottom links are also switched off. A second choice would need both a label and
        // a real action.
        EHealthIdErrorBottomSheetComponent(
            title = stringResource(EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_title),
            subTitleSlot = {
                HuiText(
                    text = stringResource(
                        EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_reference_number(
                            args.identificationId
                        )
                    )
                )
            },
            infoTitle = stringResource(EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_01),
            infoText = stringResource(EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_02),
            buttonLabel = stringResource(EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_cta),
            secondaryLabel = null,
            shouldShowBottomLinks = false,
            iconId = R.drawable.ehealthid_exclamation_mark_circle,
            closeAction = { triggerCloseAction() },
            primaryAction = { setScreenResult(Unit) },
            secondaryAction = {},
        )
    }
}
