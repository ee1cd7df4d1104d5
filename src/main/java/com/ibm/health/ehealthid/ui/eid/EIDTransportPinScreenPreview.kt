/*
 * Preview of the transport PIN screen inside HuiPreviewTheme.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.smartcard.SmartCardState
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * Renders the screen inside HuiPreviewTheme for the preview.
 */
@Preview
@Composable
fun EIDTransportPinScreen_Preview() {
    // Builds the screen from an empty string and a MockRestorable wrapping a new SmartCardState,
    // then draws the Content of the result.
    HuiPreviewTheme { EIDTransportPinScreenNav("", MockRestorable(SmartCardState())).build().Content() }
}
