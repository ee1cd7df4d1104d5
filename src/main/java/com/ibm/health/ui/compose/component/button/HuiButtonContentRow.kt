/*
 * Draws a plain button label as a single HuiText in the given colour, alignment and decoration.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.ibm.health.ui.compose.component.text.HuiText

@Composable
internal fun RowScope.HuiButtonContentRow(
    label: String,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    color: Color
) {
    // Labels longer than three lines are cut with an ellipsis, and a null textAlign or
    // textDecoration is passed through as is.
    HuiText(text = label,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis
    )
}
