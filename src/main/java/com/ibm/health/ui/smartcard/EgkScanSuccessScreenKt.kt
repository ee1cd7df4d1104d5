/*
 * Renders the scan-success screen for Compose tooling previews, wrapped in the preview theme.
 */
@file:JvmName("EgkScanSuccessScreenKt")

package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
public fun EgkScanSuccess_Preview() {
    HuiPreviewTheme(false) {
        `ComposableSingletons$EgkScanSuccessScreenKt`.lambda_1()
    }
}
