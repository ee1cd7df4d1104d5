/*
 * Draws a checkable icon from the given painter with no content description; the unspecified tint
 * keeps the painter's own colours.
 */
package com.ibm.health.ui.compose.component.checkbox

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun HuiCheckboxIcon(modifier: Modifier, painter: Painter) {
  Icon(
    painter = painter,
    contentDescription = null,
    modifier = modifier,
    tint = Color.Unspecified
  )
}
