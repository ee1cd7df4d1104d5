/*
 * Pairs a parcelable navigation entry that builds KvnrRequestNotAllowedScreen with a Compose
 * preview of that screen.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

/**
 * The class declares no properties, so the parcel carries no arguments to the screen.
 */
@Parcelize
class KvnrRequestNotAllowedNav : ComposeNavWithResult<Unit>() {
    override fun build(): HuiScreenWithResult<Unit> {
        return KvnrRequestNotAllowedScreen()
    }
}

@Preview
@Composable
fun KvnrRequestNotAllowedScreen_Preview() {
    HuiPreviewTheme(false) {
        // Calls Content directly inside the preview theme, without going through
        // KvnrRequestNotAllowedNav.
        KvnrRequestNotAllowedScreen().Content()
    }
}
