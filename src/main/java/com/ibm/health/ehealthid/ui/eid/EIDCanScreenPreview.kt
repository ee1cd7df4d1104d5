/*
 * Preview that renders lambda_2 of ComposableSingletonsEIDCanScreenKt inside HuiPreviewTheme.
 */
package com.ibm.health.ehealthid.ui.eid

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * The two annotations render the same preview twice, in light and in dark mode.
 */
@Preview(name = "Light Mode", showSystemUi = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
@Composable
fun EIDCanScreen_Preview() {
    HuiPreviewTheme(false) {
        ComposableSingletonsEIDCanScreenKt.lambda_2()
    }
}
