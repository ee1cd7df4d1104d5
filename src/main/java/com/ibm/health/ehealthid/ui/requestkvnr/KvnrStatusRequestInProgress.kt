/*
 * Shows the KVNR status request in-progress screen in the IDE preview, wrapped in the preview
 * theme.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Suppress("TopLevelPropertyNaming", "Unused")
@Preview
@Composable
fun KvnrStatusRequestInProgressScreen_Preview() {
    HuiPreviewTheme(false) {
        // Uses the default navigation arguments, so the close button is hidden.
        KvnrStatusRequestInProgressScreen(args = KvnrStatusRequestInProgressNav())
    }
}
