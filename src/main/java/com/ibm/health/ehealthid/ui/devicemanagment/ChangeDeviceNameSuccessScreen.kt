/*
 * Shows the confirmation sheet that follows a successful device rename. The screen wraps a
 * stateless component and connects its only callback to setScreenResult(Unit), which is how the
 * navigation caller learns that the sheet has been dismissed.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.ConfirmBottomSheetComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_done
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_change_name_success_title

class ChangeDeviceNameSuccessScreen : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // The result is Unit because the caller needs only the fact that the sheet finished, with
        // no data.
        val finishAction: () -> Unit = {
            setScreenResult(Unit)
        }
        ChangeDeviceNameSuccessComponent(
            onCloseAction = finishAction
        )
    }
}

@Composable
fun ChangeDeviceNameSuccessComponent(
    onCloseAction: () -> Unit
) {
    // The Done button and the close action share one callback. Either way of leaving the sheet
    // sets the same result.
    ConfirmBottomSheetComponent(
        iconRes = R.drawable.ehealthid_checkmark_circle,
        message = stringResource(EHealthIdStringId.s_idp_settings_devices_change_name_success_title),
        primaryActionLabel = stringResource(EHealthIdStringId.s_idp_common_done),
        onPrimaryAction = onCloseAction,
        closeAction = onCloseAction
    )
}

@Preview("In-Progress", widthDp = 320, heightDp = 540)
@Composable
fun ChangeDeviceNameSuccess_Preview() {
    HuiPreviewTheme {
        // The empty trailing lambda is onCloseAction, so tapping in the preview does nothing.
        ChangeDeviceNameSuccessComponent {

        }
    }
}
