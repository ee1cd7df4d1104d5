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
        `ComposableSingletons$EgkPukScreenKt`.lambda_1()
    }
}
