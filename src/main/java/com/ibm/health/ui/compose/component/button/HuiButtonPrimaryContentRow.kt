/*
 * Fills a primary button's row by delegating to HuiButton.ButtonContent.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun RowScope.HuiButtonPrimaryContentRow(
    label: String,
    textAlign: TextAlign?,
    iconStart: @Composable (() -> Unit)?,
    isLoading: Boolean
) {
    // No contentColor is passed here, unlike in the secondary row, so ButtonContent's own default
    // applies.
    HuiButton.ButtonContent(
        label = label,
        textAlign = textAlign,
        iconStart = iconStart,
        isLoading = isLoading
    )
}
