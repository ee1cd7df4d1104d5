/*
 * Wraps HuiButton.ButtonContent in a parameterless composable lambda. The lambda shows the label
 * with its alignment, decoration, optional start and end icons and the given padding. No loading
 * flag and no content color are passed.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

@Composable
internal fun HuiButtonTextIconsContent(
    label: String,
    textAlign: TextAlign?,
    textDecoration: TextDecoration?,
    iconStart: @Composable (() -> Unit)?,
    iconEnd: @Composable (() -> Unit)?,
    contentPadding: PaddingValues,
): @Composable () -> Unit = {
    HuiButton.ButtonContent(
        label = label,
        textAlign = textAlign,
        textDecoration = textDecoration,
        iconStart = iconStart,
        iconEnd = iconEnd,
        contentPadding = contentPadding,
    )
}
