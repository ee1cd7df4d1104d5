/*
 * Fills a secondary button's row through HuiButton.ButtonContent and adds an explicit content
 * colour.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun RowScope.HuiButtonSecondaryContentRow(
    enabled: Boolean,
    colors: ButtonColors,
    label: String,
    textAlign: TextAlign?,
    iconStart: @Composable (() -> Unit)?,
    isLoading: Boolean
) {
    // When enabled, the colour is read from colors as for an enabled button. When disabled,
    // Color.Unspecified is passed instead of a disabled colour from colors.
    HuiButton.ButtonContent(
        label = label,
        textAlign = textAlign,
        iconStart = iconStart,
        isLoading = isLoading,
        contentColor = (if (enabled) colors.contentColor(enabled = true).value else Color.Unspecified)
    )
}
