/*
 * Holds the composable body of the device-not-found sheet and its preview. The JvmName annotation
 * fixes the generated JVM class name as DeviceNotFoundScreenKt.
 */
@file:JvmName("DeviceNotFoundScreenKt")

package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.ConfirmBottomSheetComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_close
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_has_been_removed_error_title

@Composable
@Suppress("ExportedComposableModifier")
fun DeviceNotFoundComponent(onCloseAction: () -> Unit) {
    // onCloseAction is passed in both callback positions, so both callbacks given to
    // ConfirmBottomSheetComponent do the same thing. The sheet shows a warning icon, the
    // removed-device title and a close label.
    ConfirmBottomSheetComponent(
        R.drawable.ehealthid_ic_warning_outlined,
        stringResource(EHealthIdStringId.s_idp_settings_devices_has_been_removed_error_title),
        stringResource(EHealthIdStringId.s_idp_common_close),
        onCloseAction,
        onCloseAction
    )
}

@Preview
@Composable
fun DeviceNotFound_Preview() {
    // The preview passes a no-op callback, so closing the sheet there has no effect.
    HuiPreviewTheme(false) {
        DeviceNotFoundComponent(onCloseAction = {})
    }
}
