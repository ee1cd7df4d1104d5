/*
 * Previews the success sheet component with no-op callbacks, so its primary and close actions do
 * nothing.
 */
package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ChangePinSuccessBottomSheetPreview() {
    ChangePinSuccessComponent(
        onPrimaryAction = {},
        closeAction = {},
    )
}
