/*
 * Maps each four-field registration step to a navigation destination: the data-entry form, the QR
 * camera, an error screen for an unrecognized code, two bottom sheets for sending problems, and a
 * read-only view of auto-filled data. The class holds no state, and each method builds a new
 * destination object and returns it as a ResultNav. Error screens and sheets are passed through
 * unitMapper, so their callers get ResultNav<Unit> and learn only that the screen finished. The
 * form yields a FourFieldsRegistrationResult, and the auto-filled view is returned without
 * mapping.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationNavigator
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationResult
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorBottomSheetNav
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav
import com.ibm.health.ehealthid.ui.fourfieldregistration.FourFieldsAutoFilledScreenNav
import com.ibm.health.ehealthid.ui.fourfieldregistration.FourFieldsRegistrationQrCameraScreenNav
import com.ibm.health.ehealthid.ui.fourfieldregistration.FourFieldsRegistrationScreenNav

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_sending_issue_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_retry_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_data_can_not_be_send_close_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_close
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_qr_code_not_recognized_title
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_qr_code_not_recognized_text
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_qr_code_add_data_manually_cta

/**
 * Holds no fields, so calling any method more than once gives independent destinations, with
 * nothing carried between them.
 */
class DefaultFourFieldsRegistrationNavigator : FourFieldsRegistrationNavigator {
    override fun fourFieldsRegistrationData(
        qrCodeScanPossible: Boolean,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ): ResultNav<FourFieldsRegistrationResult> {
        // Each InputState is wrapped with toScreenFlowRestorable before it reaches the screen. The
        // four wrapped values are passed positionally, so their order must match the screen's
        // constructor: first name, last name, date of birth, insurance number.
        return FourFieldsRegistrationScreenNav(
            qrCodeScanPossible,
            firstName.toScreenFlowRestorable(),
            lastName.toScreenFlowRestorable(),
            dateOfBirth.toScreenFlowRestorable(),
            insuranceNumber.toScreenFlowRestorable()
        )
    }

    override fun qrCodeScan(): ResultNav<FourFieldsRegistrationResult.UserData> {
        return FourFieldsRegistrationQrCameraScreenNav().map {
            TODO("out of scope for first release")
        }
    }

    /**
     * A full-screen error with a close control. Its single button is labelled for adding the data
     * manually, and whatever the screen reports is reduced to Unit, so the caller cannot tell
     * close from button press.
     */
    override fun unknownQrCode(): ResultNav<Unit> {
        return EHealthIdErrorNav(
            titleId = EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_title,
            infoTextId = EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_text,
            iconId = R.drawable.ehealthid_exclamation_mark_circle,
            isCloseVisible = true,
            buttonLabelId = EHealthIdStringId.s_idp_four_field_data_qr_code_add_data_manually_cta,
        ).map(unitMapper)
    }

    /**
     * The retry variant of the sending-issue sheet. It shares the subtitle composable with
     * sendingNotPossible and differs only in title, button label and icon. Because the result is
     * Unit, the caller gets no signal that retry was chosen and must decide the next step itself.
     */
    override fun connectionError(): ResultNav<Unit> {
        return EHealthIdErrorBottomSheetNav(
            titleId = EHealthIdStringId.s_idp_four_field_sending_issue_title,
            subTitleSlot = { DefaultFourFieldSendingIssueText() },
            buttonLabelId = EHealthIdStringId.s_idp_common_retry_cta,
            iconId = R.drawable.ehealthid_paper_plane_attention,
        ).map(unitMapper)
    }

    /**
     * The same sheet as connectionError, but it offers close instead of retry and uses the warning
     * paper-plane icon.
     */
    override fun sendingNotPossible(): ResultNav<Unit> {
        return EHealthIdErrorBottomSheetNav(
            titleId = EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_title,
            subTitleSlot = { DefaultFourFieldSendingIssueText() },
            buttonLabelId = EHealthIdStringId.s_idp_common_close,
            iconId = R.drawable.ehealthid_paper_plane_warning,
        ).map(unitMapper)
    }

    override fun autoFilledData(
        firstName: String,
        lastName: String,
        dateOfBirth: FlexibleDateTime.LocalDate,
        insuranceNumber: String
    ): ResultNav<Unit> {
        // Receives plain values rather than restorable wrappers like the form's inputs, and the
        // screen's ResultNav<Unit> is returned as is, without a mapper.
        return FourFieldsAutoFilledScreenNav(
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = dateOfBirth,
            insuranceNumber = insuranceNumber,
        )
    }
}
