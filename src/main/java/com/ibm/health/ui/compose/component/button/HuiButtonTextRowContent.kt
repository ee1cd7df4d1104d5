/*
 * Produces the row content for the text button. The returned RowScope lambda provides textStyle as
 * LocalTextStyle, then runs the lambda from HuiButtonTextIconsContent under that provider. Text
 * inside that reads LocalTextStyle therefore picks up the caller's style.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * HuiButtonTextIconsContent is only called when the returned lambda runs, so the inner content is
 * rebuilt with the current arguments each time this content is composed.
 */
@Composable
internal fun HuiButtonTextRowContent(
    textStyle: TextStyle,
    label: String,
    textAlign: TextAlign?,
    textDecoration: TextDecoration?,
    iconStart: @Composable (() -> Unit)?,
    iconEnd: @Composable (() -> Unit)?,
    contentPadding: PaddingValues,
): @Composable RowScope.() -> Unit = {
    CompositionLocalProvider(
        LocalTextStyle provides textStyle,
        content =
            HuiButtonTextIconsContent(
                label = label,
                textAlign = textAlign,
                textDecoration = textDecoration,
                iconStart = iconStart,
                iconEnd = iconEnd,
                contentPadding = contentPadding,
            ),
    )
}
