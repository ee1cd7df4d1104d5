/*
 * One Compose preview is rendered for each state from SmartCardStatePreviewProvider, showing the
 * scan bottom sheet inside the preview theme.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.smartcard.SmartCardStatePreviewProvider

@Preview
@Composable
fun EIDScan_Preview(
    @PreviewParameter(SmartCardStatePreviewProvider::class) smartCardState: SmartCardState
) {
    HuiPreviewTheme {
        // Setting shouldShowAnimation to false skips both the default that reads the
        // should_use_eid_animation resource and the raw animations.
        EIDScanNav(
            MockRestorable(smartCardState), shouldShowAnimation = false
        ).build().Content()
    }
}
