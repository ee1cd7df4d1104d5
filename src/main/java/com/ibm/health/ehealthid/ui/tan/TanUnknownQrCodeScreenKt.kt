/*
 * Preview that renders the unknown-QR-code screen from its navigation object with a sample
 * identification id, calling Content directly.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview(showBackground = true)
@Composable
fun TanUnknownQrCodeScreen_Preview() {
    HuiPreviewTheme(false) {
        TanUnknownQrCodeScreen(TanUnknownQrCodeScreenNav(identificationId = "12345678")).Content()
    }
}
