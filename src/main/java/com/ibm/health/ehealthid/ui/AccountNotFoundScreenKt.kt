/*
 * Renders AccountNotFoundScreen's content inside HuiPreviewTheme, passing false, for design-time
 * preview.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
fun AccountNotFoundComponent_Preview() {
    HuiPreviewTheme(false) {
        AccountNotFoundScreen().Content()
    }
}
