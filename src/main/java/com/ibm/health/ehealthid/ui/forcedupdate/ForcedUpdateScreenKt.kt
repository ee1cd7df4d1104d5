/*
 * Compose preview that builds the forced-update screen through its nav, as navigation does, and
 * renders its content inside the preview theme.
 */
package com.ibm.health.ehealthid.ui.forcedupdate

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_url_force_update_support_service

@Composable
fun ForcedUpdate_Preview() {
    HuiPreviewTheme(false) {
        // Closable is false here, so the preview shows the screen without a close action.
        ForcedAppUpdateNav(
            "https://play.google.com",
            EHealthIdStringId.s_idp_url_force_update_support_service,
            false
        ).build().Content()
    }
}
