/*
 * Links a navigation entry to KvnrAutomaticProcessDisabledScreen, whose result type is Unit, and
 * adds a preview that draws the screen's Content inside HuiPreviewTheme.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class KvnrAutomaticProcessDisabledNav : ComposeNavWithResult<Unit>() {
    /**
     * Every call builds a new screen instance, and the nav object carries no fields to pass into
     * it.
     */
    override fun build(): HuiScreenWithResult<Unit> = KvnrAutomaticProcessDisabledScreen()
}

@Preview
@Composable
fun KvnrAutomaticProcessDisabledScreen_Preview() {
    HuiPreviewTheme(false) {
        KvnrAutomaticProcessDisabledScreen().Content()
    }
}
