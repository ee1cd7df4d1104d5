package com.ibm.health.ui.hints

import androidx.compose.runtime.Composable
import com.ibm.health.ui.R
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_continue_common
import uistrings.com.ibm.health.ui.common.hui_error_no_viewer_message_common
import uistrings.com.ibm.health.ui.common.hui_error_permission_data_access_message_common
import uistrings.com.ibm.health.ui.common.hui_export_success_message_common
import uistrings.com.ibm.health.ui.common.hui_show_text_button_a11y

// Sample content for the deactivatable hint bottom sheet, all callbacks do nothing.
internal val lambda1: @Composable () -> Unit = {
    val options = DeactivatableHintOptions(
        HuiCommonUiString.hui_export_success_message_common, R.drawable.ega_empty_state_vaccine,
        HuiCommonUiString.hui_error_permission_data_access_message_common,
        HuiCommonUiString.hui_error_no_viewer_message_common, HuiCommonUiString.hui_show_text_button_a11y,
        HuiCommonUiString.hui_continue_common, "", false,
    )
    HuiDeactivatableHintBottomSheet_Content(options, true, { _: Boolean -> }, {}, {}, {}, false)
}
