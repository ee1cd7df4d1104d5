/*
 * Declares a Compose preview that constructs an EIDCreatePinScreen inside the preview theme.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview(showBackground = true)
@Composable
fun EIDCreatePin_Preview() = HuiPreviewTheme {
    EIDCreatePinScreen(
    )
}
