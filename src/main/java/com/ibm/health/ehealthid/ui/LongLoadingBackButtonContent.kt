/*
 * Draws a HuiBackButton with no arguments, so every default applies.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.component.button.HuiBackButton

@Composable
fun LongLoadingBackButtonContent() {
    HuiBackButton()
}
