/*
 * Wraps one confirmation message and icon in a closable bottom sheet whose single primary button
 * carries the caller's label. It also supplies a light-theme preview of that sheet.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.confirm.HuiConfirm
import com.ibm.health.ui.compose.component.confirm.HuiConfirmContentMode
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Both callbacks pass straight through to HuiBottomSheet, so the caller handles closing and
 * confirming. The message becomes the Title content of HuiConfirm rather than body text.
 */
@Composable
public fun ConfirmBottomSheetComponent(iconRes: Int,
    message: String,
    primaryActionLabel: String,
    closeAction: () -> Unit,
    onPrimaryAction: () -> Unit) {
    // The sheet has no title of its own. The content is padded by dimens.triple on start, end and
    // bottom only.
    HuiBottomSheet(title = "", primaryButtonText =
        primaryActionLabel, onPrimaryAction = onPrimaryAction, showCloseButton = true,
        closeAction = closeAction, content = {
            HuiConfirm(modifier = Modifier.padding(start = HuiTheme.dimens.triple, end =
                HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple), contentMode =
                HuiConfirmContentMode.Title(message), iconRes = iconRes)
        })
}

@Preview
@Composable
internal fun ConfirmBottomSheetComponent_Preview() {
    // The preview fixes darkTheme to false and passes no-op callbacks, so it shows only the static
    // light layout.
    HuiPreviewTheme(darkTheme = false) {
        ConfirmBottomSheetComponent(iconRes = R.drawable.ehealthid_ic_warning_outlined,
            message = "Failure", primaryActionLabel = "OK", closeAction = {}, onPrimaryAction = {})
    }
}
