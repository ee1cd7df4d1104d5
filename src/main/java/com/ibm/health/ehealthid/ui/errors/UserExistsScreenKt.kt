/*
 * Renders UserExistsScreen's content inside HuiPreviewTheme so the layout can be viewed in the IDE
 * preview.
 */
@file:JvmName("UserExistsScreenKt")

package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
fun UserExistsScreen_Preview() {
    HuiPreviewTheme(false) {
        UserExistsScreen().Content()
    }
}
