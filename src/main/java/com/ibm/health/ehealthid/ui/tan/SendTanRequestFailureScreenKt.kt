/*
 * Provides an IDE preview that renders SendTanRequestFailureScreen's content inside
 * HuiPreviewTheme, with its boolean argument set to false.
 */
@file:JvmName("SendTanRequestFailureScreenKt")

package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview(showBackground = true)
@Composable
fun SendTanLetterRequestFailureScreen_Preview() {
    HuiPreviewTheme(false) { SendTanRequestFailureScreen().Content() }
}
