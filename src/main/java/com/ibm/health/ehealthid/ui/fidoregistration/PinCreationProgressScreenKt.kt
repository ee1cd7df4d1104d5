/*
 * Preview that renders the progress screen's content inside HuiPreviewTheme.
 */
@file:JvmName("PinCreationProgressScreenKt")

package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
fun PinCreationProgress_Preview() = HuiPreviewTheme {
    PinCreationProgressScreen().Content()
}
