/*
 * Describes the dialogs used by the smart-card screens: a PIN validation error, a prompt before a
 * PIN change, a session-expired alert, a close confirmation, and info texts for the CAN and PIN
 * fields. The properties are custom getters, so each read builds a new dialog object. The
 * functions take the button callbacks from the caller, and each callback receives the
 * DialogFragment it is invoked from.
 */
package com.ibm.health.ui.smartcard

import androidx.fragment.app.DialogFragment

import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.ibmhealth_smartcard.R

import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_error_session_expired_message_common
import uistrings.com.ibm.health.ui.common.hui_error_session_expired_title_common
import uistrings.com.ibm.health.ui.common.hui_ok_common

object SmartCardDialogHelper {
    /**
     * The getter returns a new CloseConfirmation on every access, and its positive action is an
     * empty lambda.
     */
    val unsafePinDialog: EgaDialog.CloseConfirmation
        get() = EgaDialog.CloseConfirmation(
            titleRes = R.string.hui_pin_change_screen_field_validation_error_title,
            message1Res = R.string.hui_pin_change_screen_field_validation_error_message,
            positiveButtonText = R.string.hui_settings_change_pin_success_button,
            negativeButtonText = null,
            positiveAction = {},
            positiveActionColor = com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent80
        )

    /**
     * negativeAction defaults to null, but the cancel button text is always supplied.
     */
    fun getEnableNfcPinDialog(
        positiveAction: (DialogFragment) -> Unit,
        negativeAction: ((DialogFragment) -> Unit)? = null,
    ) =
        EgaDialog.CloseConfirmation(
            titleRes = R.string.hui_settings_pin_change_start_alert_title,
            message1Res = R.string.hui_settings_pin_change_start_alert_message,
            positiveButtonText = R.string.hui_login_enable_nfc_dialog_positive_button,
            positiveAction = positiveAction,
            negativeButtonText = com.ibm.ibmhealth_ui_common.R.string.hui_cancel_common,
            negativeAction = negativeAction
        )

    /**
     * Unlike the other dialogs here, this one takes UiString values from HuiCommonUiString rather
     * than R.string resource ids.
     */
    fun getSessionExpiredDialog(positiveAction: (DialogFragment) -> Unit) = EgaDialog.Alert(
        title = HuiCommonUiString.hui_error_session_expired_title_common,
        message = HuiCommonUiString.hui_error_session_expired_message_common,
        positiveButtonText = HuiCommonUiString.hui_ok_common,
        positiveAction = positiveAction,
        positiveActionColor = com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent80
    )

    /**
     * Only the callback and cancelable are set; the title, message and button texts are left to
     * CloseConfirmation's defaults.
     */
    fun getShowPinChangeCloseDialog(positiveAction: (DialogFragment) -> Unit) =
        EgaDialog.CloseConfirmation(
            positiveAction = positiveAction,
            cancelable = true
        )

    /**
     * Builds an EgaDialog.Message, not a CloseConfirmation, and passes no action or button color.
     */
    val showCanInfoDialog: EgaDialog.Message
        get() = EgaDialog.Message(
            titleRes = R.string.hui_settings_can_screen_can_field_info_title,
            messageRes = R.string.hui_settings_can_screen_can_field_info_message,
            positiveButtonText = R.string.hui_settings_change_pin_success_button
        )

    /**
     * Matches unsafePinDialog apart from its title and message texts, and it sets cancelable to
     * true.
     */
    val showPinInfoDialog: EgaDialog.CloseConfirmation
        get() = EgaDialog.CloseConfirmation(
            titleRes = R.string.hui_input_pin_info_dialog_title,
            message1Res = R.string.hui_pin_input_screen_info_text,
            positiveButtonText = R.string.hui_settings_change_pin_success_button,
            negativeButtonText = null,
            positiveAction = {},
            positiveActionColor = com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent80,
            cancelable = true
        )
}
