/*
 * Builds, but does not draw, the row content for the small secondary button. The returned RowScope
 * lambda draws HuiButton.ButtonContent with the enabled content color, or with Color.Unspecified
 * when disabled. Nothing appears until a caller invokes the lambda inside a row.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun HuiButtonSecondarySmallRowContent(
    enabled: Boolean,
    colors: ButtonColors,
    label: String,
    textAlign: TextAlign?,
    iconStart: @Composable (() -> Unit)?,
    isLoading: Boolean,
): @Composable RowScope.() -> Unit = {
    HuiButton.ButtonContent(
        label = label,
        textAlign = textAlign,
        iconStart = iconStart,
        isLoading = isLoading,
        contentColor =
            colors.run { if (enabled) contentColor(enabled = true).value else Color.Unspecified },
    )
}
