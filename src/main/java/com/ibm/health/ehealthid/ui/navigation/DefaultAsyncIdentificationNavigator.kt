/*
 * Describes, for each stage of an asynchronous identification process, the screen or dialog that
 * the navigation layer should show, and the result type that stage gives back. Full-screen stages
 * build navigation values from string and drawable IDs. Dialog stages go through the injected
 * dialogNavigator. Where a screen's own result type differs from what AsyncIdentificationNavigator
 * declares, `map` converts it, either to Unit with unitMapper or to Retryable/Abortable. The only
 * state the class holds is dialogNavigator, so each method returns a fresh value and the methods
 * can be called in any order.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.LongLoadingNav
import com.ibm.health.ehealthid.ui.RegistrationErrorNav
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationInProgressNav
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationNavigator
import com.ibm.health.ehealthid.ui.asyncidentification.IdentificationFailedResult
import com.ibm.health.ehealthid.ui.asyncidentification.PendingData
import com.ibm.health.ehealthid.ui.asyncidentification.PendingResult
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorResult
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.DialogContinueMapper
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_okay
import uistrings.com.ibm.health.ehealthid.s_idp_postident_abort_cancel_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_abort_confirmation_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_abort_error_dialog_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_abort_error_dialog_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_abort_process_confirmation_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_abort_process_confirmation_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_connection_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_connection_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_contact_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identification_denied_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identification_denied_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identification_denied_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identify_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_loading_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_process_start_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_process_start_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_retry_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_time_limit_expired_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_time_limit_expired_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_time_limit_expired_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two
import uistrings.com.ibm.health.ehealthid.card_eid_common_ok_cta

/**
 * Each call builds a new navigation value, so returning one does not show anything by itself; the
 * caller decides when to navigate.
 */
internal class DefaultAsyncIdentificationNavigator(
    private val dialogNavigator: DialogNavigator
) : AsyncIdentificationNavigator {

    /**
     * Loading screen for the running identification, labelled as step two of two; its
     * ResultNav<Unit> is returned unmapped.
     */
    override fun identificationStarted(): ResultNav<Unit> = LongLoadingNav(
        titleId = EHealthIdStringId.s_idp_postident_identify_header_title,
        loadingTextId = EHealthIdStringId.s_idp_postident_loading_text,
        topTitleId = EHealthIdStringId.s_idp_registration_step_two_of_two
    )

    override fun identificationPending(data: PendingData): ResultNav<PendingResult> {
        // Hands the pending identification's id and validity end straight to the in-progress
        // screen, which yields PendingResult without conversion.
        return AsyncIdentificationInProgressNav(data.identificationId, data.validUntil)
    }

    override fun identificationFailed(): ResultNav<IdentificationFailedResult> {
        // Denied-identification screen with a support text; RegistrationErrorNav already yields
        // IdentificationFailedResult, so no mapping is applied.
        return RegistrationErrorNav(
            titleId = EHealthIdStringId.s_idp_postident_identification_denied_header_title,
            infoTitleId = EHealthIdStringId.s_idp_postident_identification_denied_error_title,
            infoTextId = EHealthIdStringId.s_idp_postident_identification_denied_error_text,
            supportTextId = EHealthIdStringId.s_idp_postident_contact_cta
        )
    }

    override fun identificationAlreadyDone(): ResultNav<Unit> {
        // Dialog with only a positive button; unitMapper drops whatever the dialog returns, so the
        // caller learns only that it was dismissed.
        return dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_postident_abort_error_dialog_alert_title,
                message = EHealthIdStringId.s_idp_postident_abort_error_dialog_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_okay
            )
        ).map(unitMapper)
    }

    override fun identificationExpired(): ResultNav<Unit> {
        // isCloseVisible is false, so the OK button is the only way out, and unitMapper reduces
        // the result to Unit.
        return EHealthIdErrorNav(
            topTitleId = EHealthIdStringId.s_idp_postident_time_limit_expired_header_title,
            titleId = EHealthIdStringId.s_idp_postident_time_limit_expired_error_title,
            infoTextId = EHealthIdStringId.s_idp_postident_time_limit_expired_error_text,
            iconId = com.ibm.health.ehealthid.ui.R.drawable.ehealthid_ic_process_saving_error,
            isCloseVisible = false,
            buttonLabelId = EHealthIdStringId.card_eid_common_ok_cta
        ).map(unitMapper)
    }

    override fun cantStartProcess(): ResultNav<Unit> {
        // Same layout as identificationExpired but with the technical-error icon and the identify
        // header; the result is again reduced to Unit.
        return EHealthIdErrorNav(
            topTitleId = EHealthIdStringId.s_idp_postident_identify_header_title,
            titleId = EHealthIdStringId.s_idp_postident_process_start_error_title,
            infoTextId = EHealthIdStringId.s_idp_postident_process_start_error_text,
            iconId = com.ibm.health.ehealthid.ui.R.drawable.ehealthid_technical_error,
            isCloseVisible = false,
            buttonLabelId = EHealthIdStringId.s_idp_common_okay
        ).map(unitMapper)
    }

    override fun cantStartIdentification(): ResultNav<Retryable> {
        // Unlike the two screens above, the close control is visible, so the screen can end in two
        // ways and the result must be mapped to Retryable rather than Unit.
        return EHealthIdErrorNav(
            topTitleId = EHealthIdStringId.s_idp_postident_identify_header_title,
            titleId = EHealthIdStringId.s_idp_postident_connection_error_title,
            infoTextId = EHealthIdStringId.s_idp_postident_connection_error_text,
            iconId = com.ibm.health.ehealthid.ui.R.drawable.ehealthid_technical_error,
            isCloseVisible = true,
            buttonLabelId = EHealthIdStringId.s_idp_postident_retry_cta
        ).map<EHealthIdErrorResult, Retryable> {
            // The `when` is an expression with no else branch, so adding a case to
            // EHealthIdErrorResult stops this from compiling until it is mapped here.
            when (it) {
                // Closing the screen means giving up, for example the user taps close and the
                // caller receives Abort.
                EHealthIdErrorResult.Close -> Abort
                // The confirm button is labelled retry, so confirming yields Retry.
                EHealthIdErrorResult.ConfirmError -> Retry
            }
        }
    }

    /**
     * Asks before cancelling; the confirm button uses the danger colour, and DialogContinueMapper
     * turns the dialog outcome into Abortable.
     */
    override fun cancelIdentificationDialog(): ResultNav<Abortable> {
        // The only dialog here with a negative button, so the user can back out of cancelling as
        // well as confirm it.
        return dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_postident_abort_process_confirmation_title,
                message = EHealthIdStringId.s_idp_postident_abort_process_confirmation_text,
                positiveButtonText = EHealthIdStringId.s_idp_postident_abort_confirmation_cta,
                negativeButtonText = EHealthIdStringId.s_idp_postident_abort_cancel_cta,
                positiveActionColor = R.color.ega_hui_danger
            )
        ).map(DialogContinueMapper)
    }
}
