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
        `ComposableSingletons$EgkPinScreenKt`.lambda_1()
    }
}
