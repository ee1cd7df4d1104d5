/*
 * Applies the preview theme around no content, so nothing renders.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
fun HuiLinkButton_Preview() {
    HuiPreviewTheme {
    }
}
