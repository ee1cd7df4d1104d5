@file:JvmName("EgkPukScreenKt")

package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * See [EgkPukScreenNav] for additional notes on this screen.
 */
@Preview
@Composable
public fun EgkPukScreen_Preview() {
    HuiPreviewTheme(false) {
        // Unlike the PIN preview, this one takes its title from resources; pukChanged ignores
        // input, so the PUK stays empty.
        EgkPukScreen(
            puk = "",
            pukChanged = {},
            screenTitle = stringResource(Res.string.card_egk_puk_title),
            backAction = {},
            acceptedAction = {}
        )
    }
}
