/*
 * Compose preview of the successful-identification sheet, built through EIDScanSuccessNav.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import uistrings.com.ibm.health.ehealthid.card_eid_identification_was_successful_android
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * Renders the screen inside HuiPreviewTheme for the preview.
 */
@Preview
@Composable
fun EIDScanSuccess_Preview() {
    // The string id for a successful identification is passed in as the UiString title.
    HuiPreviewTheme { EIDScanSuccessNav(EHealthIdStringId.card_eid_identification_was_successful_android).build().Content() }
}
