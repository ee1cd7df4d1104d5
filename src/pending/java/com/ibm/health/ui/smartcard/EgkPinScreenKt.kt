@file:JvmName("EgkPinScreenKt")

package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * See [EgkPinScreenNav] for additional notes on this screen.
 */
@Preview
@Composable
public fun EgkPinScreen_Preview() {
    HuiPreviewTheme(false) {
        // pinChanged ignores input, so the PIN stays empty however the preview is typed into.
        EgkPinScreen(
            pin = "",
            pinChanged = {},
            backAction = {},
            acceptedAction = {}
        )
    }
}
