/*
 * Compose preview that draws a composable held by ComposableSingletonsEgkCanScreenKt inside
 * HuiPreviewTheme.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/** @suppress */
@Preview
@Composable
fun EgkCanScreen_Preview() {
    HuiPreviewTheme(false) {
        ComposableSingletonsEgkCanScreenKt.lambda_1()
    }
}
