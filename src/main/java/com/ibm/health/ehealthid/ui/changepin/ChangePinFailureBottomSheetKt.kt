/*
 * Renders the failure sheet inside HuiPreviewTheme for the Compose preview, with JvmName fixing
 * the generated class name.
 */
@file:JvmName("ChangePinFailureBottomSheetKt")

package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
fun ChangePinFailure_Preview() {
    HuiPreviewTheme(false) {
        ChangePinFailureBottomSheet().Content()
    }
}
