/*
 * Draws the EgkScanScreenNav screen once for each SmartCardState from
 * SmartCardStatePreviewProvider, wrapped in a MockRestorable and the preview theme, with preview
 * legal links.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
fun EgkScanScreen_Preview(
    @PreviewParameter(SmartCardStatePreviewProvider::class) smartCardState: SmartCardState
) {
    HuiPreviewTheme(false) {
        // Animation is turned off, and the nav object is built into a screen whose Content() is
        // drawn directly.
        EgkScanScreenNav(
            state = MockRestorable(smartCardState),
            legalLinks = legalLinksForPreview,
            shouldShowAnimation = false,
        ).build().Content()
    }
}
