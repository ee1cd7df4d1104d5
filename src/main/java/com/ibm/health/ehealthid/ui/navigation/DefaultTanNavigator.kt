/*
 * Each step of the TAN flow requested through TanNavigator is mapped to a concrete screen, bottom
 * sheet or dialog navigation. Where a screen's own result type differs from what the interface
 * promises, map translates it. Screens that need live state get their StateFlows wrapped with
 * toScreenFlowRestorable first. The confirmation step goes through the injected DialogNavigator
 * rather than a screen nav. Apart from that navigator the class keeps no state, so its methods can
 * be called in whatever order the caller's flow needs.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.tan.SendTanRequestErrorResult
import com.ibm.health.ehealthid.ui.tan.SendTanRequestFailureNav
import com.ibm.health.ehealthid.ui.tan.TanAlreadyRequestedNav
import com.ibm.health.ehealthid.ui.tan.TanExpiredNav
import com.ibm.health.ehealthid.ui.tan.TanInputBottomSheetNav
import com.ibm.health.ehealthid.ui.tan.TanLetterRequestedSuccessNav
import com.ibm.health.ehealthid.ui.tan.TanQrCameraScreenNav
import com.ibm.health.ehealthid.ui.tan.TanSubmissionUsedUpNav
import com.ibm.health.ehealthid.ui.tan.TanUnknownQrCodeScreenNav
import com.ibm.health.ehealthid.ui.tanstepup.SubmitTanResult
import com.ibm.health.ehealthid.ui.tanstepup.TanErrorResult
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.tanstepup.keyboard.KmpKeyboardType
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.dialog.MessageDialogResult
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_start_request_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_start_request_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_start_request_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_start_request_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_start_request_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_start_request_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_start_request_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_tan_start_request_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_start_request_title

/**
 * The injected dialogNavigator is used only by startTanConfirmation; every other step builds its
 * screen nav directly.
 */
internal class DefaultTanNavigator(
    private val dialogNavigator: DialogNavigator
) : TanNavigator {
    /**
     * The identity map passes the scanned value through unchanged as the ResultNav<String> the
     * interface declares.
     */
    override fun qrCodeScan(): ResultNav<String> = TanQrCameraScreenNav().map { it }

    /**
     * This method reduces the failure screen's own result to the generic Retryable outcomes. The
     * when is an expression with no else, so a new SendTanRequestErrorResult value will not
     * compile until it gets a branch here.
     */
    override fun selectTanIdentificatorError(): ResultNav<Retryable> =
        SendTanRequestFailureNav().map { result ->
            when (result) {
                // Retry on the screen becomes the generic Retry, so the caller can send the TAN
                // request again.
                SendTanRequestErrorResult.Retry -> Retry
                // Closing the screen is reported as Abort.
                SendTanRequestErrorResult.Close -> Abort
            }
        }

    /**
     * The dialog texts are chosen from the TAN delivery type. A missing details object and a
     * missing type both reach the null branch and get the generic texts.
     */
    override fun startTanConfirmation(identificator: EHealthIdIdentificator.TAN): ResultNav<Abortable> {
        // The Triple is destructured in the order title, positive button, negative button;
        // swapping entries inside a branch would mislabel the dialog buttons.
        val (heading, ctaText, negCtaText) = when (identificator.details?.type) {
            // Reached when details is null or its type is null, through the safe call above.
            null -> Triple(
                EHealthIdStringId.s_idp_tan_start_request_title,
                EHealthIdStringId.s_idp_tan_start_request_cta,
                EHealthIdStringId.s_idp_tan_start_request_cancel
            )

            // For a letter TAN, e.g. type Letter, the dialog uses the letter-specific title and
            // buttons.
            TanType.Letter -> Triple(
                EHealthIdStringId.s_idp_tan_letter_start_request_title,
                EHealthIdStringId.s_idp_tan_letter_start_request_cta,
                EHealthIdStringId.s_idp_tan_letter_start_request_cancel
            )

            // The when has no else branch, so adding a TanType value breaks compilation until
            // texts are chosen for it.
            TanType.SMS -> Triple(
                EHealthIdStringId.s_idp_tan_sms_start_request_title,
                EHealthIdStringId.s_idp_tan_sms_start_request_cta,
                EHealthIdStringId.s_idp_tan_sms_start_request_cancel
            )
        }
        // Only MessageDialogResult.POSITIVE becomes Continue; the negative button and every other
        // dialog result map to Abort.
        return dialogNavigator.dialog(
            MessageDialog(
                title = heading,
                positiveButtonText = ctaText,
                negativeButtonText = negCtaText
            )
        )
            .map { if (it == MessageDialogResult.POSITIVE) Continue else Abort }
    }

    /**
     * tanInput and codeScanned are converted with toScreenFlowRestorable before reaching the
     * sheet, while the ident, scan flag and keyboard type go in as plain values. The sheet's
     * result is returned without mapping.
     */
    override fun submitTan(
        tanInput: InputState,
        codeScanned: StateFlow<Boolean>,
        runningIdent: RunningIdent.RunningTan,
        canScanQrCode: Boolean,
        keyboardType: KmpKeyboardType
    ): ResultNav<SubmitTanResult> =
        TanInputBottomSheetNav(
            tanInput.toScreenFlowRestorable(),
            codeScanned.toScreenFlowRestorable(),
            runningIdent,
            canScanQrCode,
            keyboardType
        )

    /**
     * The identificationId is handed to the screen unchanged, and the screen's Unit result is
     * returned directly.
     */
    override fun unknownQrCode(identificationId: String): ResultNav<Unit> =
        TanUnknownQrCodeScreenNav(identificationId)

    override fun tanLetterRequestedSuccess(): ResultNav<Unit> =
        TanLetterRequestedSuccessNav()

    /**
     * The cooldown flow is wrapped with toScreenFlowRestorable. tanType may be null and is
     * forwarded as is, and the screen's Abortable result is returned unmapped.
     */
    override fun tanIdentificatorAlreadyRequestedError(
        cooldown: StateFlow<FlexibleDateTime?>,
        tanType: TanType?
    ): ResultNav<Abortable> =
        TanAlreadyRequestedNav(
            cooldown.toScreenFlowRestorable(),
            tanType
        )

    /**
     * requestNewTanPossible is passed straight to the screen, which returns its TanErrorResult
     * without mapping.
     */
    override fun tanExpired(requestNewTanPossible: Boolean): ResultNav<TanErrorResult> =
        TanExpiredNav(requestNewTanPossible)

    /**
     * This follows the same pattern as tanExpired: the flag is forwarded and the screen's
     * TanErrorResult is returned as is.
     */
    override fun tanSubmissionUsedUpError(requestNewTanPossible: Boolean): ResultNav<TanErrorResult> =
        TanSubmissionUsedUpNav(requestNewTanPossible)
}
