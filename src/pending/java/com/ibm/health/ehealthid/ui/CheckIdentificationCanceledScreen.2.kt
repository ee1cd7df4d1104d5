/*
 * Preview that renders CheckIdentificationCanceledComponent inside HuiPreviewTheme with false as
 * its first argument and no-op exit and help callbacks.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
fun CheckIdentificationCanceledComponent_Preview() {
    HuiPreviewTheme(false) {
        CheckIdentificationCanceledComponent(onExit = {}, onHelpClick = {})
    }
}
