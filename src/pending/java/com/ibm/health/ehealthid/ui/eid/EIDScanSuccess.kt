package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * Wraps ComposePreview in HuiPreviewTheme for the preview.
 */
@Preview
@Composable
fun EIDScanSuccess_Preview() {
    HuiPreviewTheme { ComposePreview() }
}
