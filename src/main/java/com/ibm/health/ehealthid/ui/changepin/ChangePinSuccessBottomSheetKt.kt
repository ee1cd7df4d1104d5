/*
 * Holds the success sheet layout, made of a checkmark icon, a success title and a done label,
 * together with its preview. The component takes both callbacks from its caller and keeps no
 * state, so the screen class decides what closing and confirming do.
 */
@file:JvmName("ChangePinSuccessBottomSheetKt")

package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.ConfirmBottomSheetComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_change_pin_success_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_done

@Composable
fun ChangePinSuccessComponent(
    closeAction: () -> Unit,
    onPrimaryAction: () -> Unit,
) {
    // Arguments are positional in the same order as in the failure sheet, so the close callback
    // must come before the primary one.
    ConfirmBottomSheetComponent(
        R.drawable.ehealthid_checkmark_circle,
        stringResource(EHealthIdStringId.s_idp_change_pin_success_header_title),
        stringResource(EHealthIdStringId.s_idp_common_done),
        closeAction,
        onPrimaryAction,
    )
}

@Preview
@Composable
fun ChangePinSuccess_Preview() {
    HuiPreviewTheme(false) {
        ChangePinSuccessBottomSheet().Content()
    }
}
