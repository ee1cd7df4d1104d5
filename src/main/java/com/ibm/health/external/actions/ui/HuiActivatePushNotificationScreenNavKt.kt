package com.ibm.health.external.actions.ui

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_continue_common
import uistrings.com.ibm.health.ui.common.hui_push_notification_dialog_title

@Composable
internal fun NotificationPermissionScreen(onPrimaryAction: () -> Unit) {
    // The status component shows no back button, so the user leaves through the close action or the primary
    // action. The content slot is left empty.
    HuiStatusComponent(
        titleId = HuiCommonUiString.hui_push_notification_dialog_title,
        closeAction = { triggerCloseAction() },
        primaryButtonLabelId = HuiCommonUiString.hui_continue_common,
        primaryAction = onPrimaryAction,
    ) {
    }
}

/**
 * The preview passes a no-op action, so tapping it does nothing.
 */
@Composable
fun NotificationPermissionScreen_Preview() {
    HuiPreviewTheme(false) {
        NotificationPermissionScreen(onPrimaryAction = {})
    }
}
