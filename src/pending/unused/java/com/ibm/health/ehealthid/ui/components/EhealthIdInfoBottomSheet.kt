// The preview of EhealthIdInfoBottomSheet (src/main or src/pending: same path): it draws
// R.drawable.img_phone_pocket, which no given R class declares, so it can't compile.
package com.ibm.health.ehealthid.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
fun OnlineCheckinSuccessComponent_Preview() {
    HuiPreviewTheme(false) {
        // "ok" and { } are passed by position after named arguments; this compiles only because
        // they sit at okButtonText's and onPrimaryAction's own positions.
        EhealthIdInfoBottomSheet(
            iconRes = R.drawable.img_phone_pocket, contentDescription = "",
            sectionHeadlineText = "Wahoo, this is the best of the best",
            sectionText = "to be happy", "ok", { })
    }
}
