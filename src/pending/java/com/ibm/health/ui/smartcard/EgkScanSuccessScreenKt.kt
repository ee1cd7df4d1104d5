@file:JvmName("EgkScanSuccessScreenKt")

package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
public fun EgkScanSuccess_Preview() {
    HuiPreviewTheme(false) {
        // The newline in description forces a line break. isSelfClosing is true, the same as the
        // default in EgkScanSuccessScreenNav.
        EgkScanSuccessScreen(
            title = "Jane Sample's".toUiStringLiteral(),
            subTitle = "Health card".toUiStringLiteral(),
            description = "The connection to your health card was\nsuccessful".toUiStringLiteral(),
            buttonTitle = stringResource(Res.string.egk_common_finish_cta),
            acceptedAction = {},
            isSelfClosing = true
        )
    }
}
