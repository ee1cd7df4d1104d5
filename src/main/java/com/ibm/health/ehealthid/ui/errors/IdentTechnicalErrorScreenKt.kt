/*
 * Renders IdentTechnicalErrorScreen's Content inside HuiPreviewTheme, so the Compose preview can
 * show the screen without arguments or navigation setup.
 */
@file:JvmName("IdentTechnicalErrorScreenKt")

package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
@Preview
internal fun AccountNotFoundComponent_Preview() {
    HuiPreviewTheme {
        IdentTechnicalErrorScreen().Content()
    }
}
