/*
 * Preview of the decision screen using default arguments, so isClosable is true.
 */
package com.ibm.health.ehealthid.ui.stepup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
@Preview
fun AskGematikLevelUsageScreen_Preview() {
    HuiPreviewTheme(false) {
        AskGematikLevelUsageScreen(
            AskGematikLevelUsageNav()
        ).Content()
    }
}
