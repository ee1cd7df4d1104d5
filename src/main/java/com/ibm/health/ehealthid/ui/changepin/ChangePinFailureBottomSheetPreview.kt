/*
 * Previews the failure sheet by constructing ChangePinFailureBottomSheetNav, building it and
 * rendering the built result's Content directly.
 */
package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ChangePinFailureBottomSheetPreview() {
    ChangePinFailureBottomSheetNav()
        .build()
        .Content()
}
