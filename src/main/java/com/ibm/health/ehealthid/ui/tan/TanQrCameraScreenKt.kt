/*
 * Renders the QR camera screen content inside HuiPreviewTheme, passing true.
 */
@file:JvmName("TanQrCameraScreenKt")

package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
fun TanQrCameraScreen_Preview() {
    HuiPreviewTheme(true) {
        TanQrCameraScreen().Content()
    }
}
