/*
 * Renders the bottom sheet for renaming a device. The caller owns all state: it passes the name's
 * InputState, decides whether Save is enabled, and supplies the save and close callbacks. The text
 * field edits that InputState directly, so the caller reads the new name from it when
 * onChangeNameAction fires.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_save
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_change_name_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_device_name_label
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_device_name_subtitle

/**
 * Nothing here checks the name. Save is enabled exactly when isSaveEnabled is true, so the caller
 * must derive that flag from the contents of nameInputState.
 */
@Composable
internal fun ChangeDeviceNameComponent(
    nameInputState: InputState,
    isSaveEnabled: Boolean,
    onChangeNameAction: () -> Unit,
    onCloseAction: () -> Unit,
) {
    // closeAction and onSecondaryAction both call onCloseAction, so every way of dismissing the
    // sheet ends in the same callback. Only onChangeNameAction saves.
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_settings_devices_change_name_title),
        closeAction = onCloseAction,
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_common_save),
        onPrimaryAction = onChangeNameAction,
        onSecondaryAction = onCloseAction,
        primaryButtonEnabled = isSaveEnabled,
        secondaryButtonText = null,
        scrollable = true
    ) {
        // The same triple dimension is used on all four sides, which gives the field even insets
        // inside the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentPadding(
                    start = HuiTheme.dimens.triple,
                    top = HuiTheme.dimens.triple,
                    end = HuiTheme.dimens.triple,
                    bottom = HuiTheme.dimens.triple
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The filter runs on each edit before the text is stored. Pasting 130 characters
            // therefore leaves the first 120 in nameInputState.
            HuiTextField(
                state = nameInputState,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                testTag = "changeDeviceNameInput",
                label = stringResource(EHealthIdStringId.s_idp_settings_devices_device_name_label),
                accessibilityText = AccessibilityText(stringResource(EHealthIdStringId.s_idp_settings_devices_device_name_subtitle)),
                // Cuts the entered device name to at most 120 characters
                filter = { it.take(120) },
                keyboardOptions = huiDefaultKeyboardOptions.copy(imeAction = ImeAction.Done)
            )
        }
    }


}

/**
 * Preview of the sheet with a prefilled name and Save disabled.
 */
@Preview("ChangeDeviceName", widthDp = 320, heightDp = 560)
@Composable
fun ChangeDeviceName_Preview() {
    HuiPreviewTheme {
        // The trailing empty lambda is onCloseAction. With isSaveEnabled set to false, the preview
        // shows the disabled Save button.
        ChangeDeviceNameComponent(nameInputState = InputState(initialValue = "1234"), isSaveEnabled = false, onChangeNameAction = {  }) {

        }
    }
}
