/*
 * Previews the expired-TAN screen with a new TAN request allowed, so both button labels are set.
 */
@file:JvmName("TanExpiredScreenKt")

package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
fun TanExpiredScreen_Preview() {
    HuiPreviewTheme(false) {
        TanExpiredScreen(TanExpiredNav(true)).Content()
    }
}
