/*
 * Base class for smart-card navigators that supplies the close confirmation. It asks the dialog
 * navigator for a discard-data message dialog and converts that dialog's result into a
 * CloseConfirmationResult. Subclasses provide the remaining SmartCardNavigator steps.
 */
package com.ibm.health.ui.smartcard

import com.ibm.health.common.smartcard.ui.SmartCardNavigator
import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.navigation.DialogCloseConfirmationResultMapper
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_cancel_common
import uistrings.com.ibm.health.ui.common.hui_entry_discard_data_message_common
import uistrings.com.ibm.health.ui.common.hui_entry_discard_data_title_common
import uistrings.com.ibm.health.ui.common.hui_entry_discard_data_yes_label_common

abstract class DefaultSmartCardNavigator(
    private val dialogNavigator: DialogNavigator
) : SmartCardNavigator {
    /**
     * The positive button confirms that entered data is discarded. Cancel is the negative button
     * and is drawn in the danger color.
     */
    override fun closeConfirmationDialog(): ResultNav<CloseConfirmationResult> {
        val dialogResult = dialogNavigator.dialog(
            MessageDialog(
                title = HuiCommonUiString.hui_entry_discard_data_title_common,
                message = HuiCommonUiString.hui_entry_discard_data_message_common,
                positiveButtonText = HuiCommonUiString.hui_entry_discard_data_yes_label_common,
                negativeButtonText = HuiCommonUiString.hui_cancel_common,
                negativeActionColor = R.color.ega_hui_danger
            )
        )
        // The dialog's result passes through DialogCloseConfirmationResultMapper, so callers
        // receive only a CloseConfirmationResult.
        return dialogResult.map(DialogCloseConfirmationResultMapper)
    }
}
