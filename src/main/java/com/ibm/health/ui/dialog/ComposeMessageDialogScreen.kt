/*
 * Shows a MessageDialog as a Compose dialog and reports the pressed button to the screen navigator
 * as a MessageDialogResult. Title, message and button labels are resolved from UI string
 * resources. The confirm label falls back to the common OK string when none is set. Each button
 * callback sets a result, and only a cancelable dialog reports CANCELLED on dismiss.
 */
package com.ibm.health.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.component.dialog.HuiDialog
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_ok_common

/*
 * A compose Message dialog
 */
class ComposeMessageDialogScreen(
    val dialog: MessageDialog
) : HuiScreenWithResult<MessageDialogResult> {

    @Composable
    override fun Content() {
        // The navigator is typed to MessageDialogResult, so each callback below can only deliver
        // one of that type's values.
        val screenNavigator = getScreenNavigator<MessageDialogResult>()

        // The message is the resolved text, or an empty string when there is none, followed by
        // messageCodes. For example, "Failed" and " (E12)" give "Failed (E12)". The combined text
        // is then passed through takeIfNotBlank. Dismiss taps on a non-cancelable dialog set no
        // result.
        HuiDialog(
            title = dialog.title?.let { uiString -> stringResource(uiString) },
            message = dialog.message?.let { uiString -> stringResource(uiString) }
                .orEmpty()
                .plus(dialog.messageCodes)
                .takeIfNotBlank(),
            icon = dialog.iconRes,
            confirmButtonText = stringResource(
                dialog.positiveButtonText ?: HuiCommonUiString.hui_ok_common
            ),
            confirmButtonColor = colorResource(dialog.positiveActionColor),
            dismissButtonText = dialog.negativeButtonText?.let { uiString -> stringResource(uiString) },
            dismissButtonColor = colorResource(dialog.negativeActionColor),
            neutralButtonText = dialog.neutralButtonText?.let { uiString -> stringResource(uiString) },
            neutralButtonColor = colorResource(dialog.neutralActionColor),
            onNegativePressed = { screenNavigator.setResult(MessageDialogResult.NEGATIVE) },
            onNeutralPressed = { screenNavigator.setResult(MessageDialogResult.NEUTRAL) },
            onDismissPressed = { if (dialog.cancelable) screenNavigator.setResult(MessageDialogResult.CANCELLED) },
            onConfirmPressed = { screenNavigator.setResult(MessageDialogResult.POSITIVE) }
        )
    }
}
