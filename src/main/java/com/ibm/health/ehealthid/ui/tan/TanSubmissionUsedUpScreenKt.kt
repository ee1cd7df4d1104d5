/*
 * Preview of the used-up screen with requestNewTanPossible set to true, so the request-new label
 * is supplied, calling Content directly.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun TanSubmissionUsedUpScreen_Preview() {
    HuiPreviewTheme(false) {
        TanSubmissionUsedUpScreen(TanSubmissionUsedUpNav(requestNewTanPossible = true)).Content()
    }
}
