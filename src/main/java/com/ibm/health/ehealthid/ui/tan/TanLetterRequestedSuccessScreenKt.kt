/*
 * Renders the TAN-letter success screen content inside HuiPreviewTheme, passing false as its
 * argument.
 */
@file:JvmName("TanLetterRequestedSuccessScreenKt")

package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
fun TanLetterRequestedSuccessComponent_Preview() {
    HuiPreviewTheme(false) {
        TanLetterRequestedSuccessScreen().Content()
    }
}
