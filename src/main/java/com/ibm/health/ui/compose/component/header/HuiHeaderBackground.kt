package com.ibm.health.ui.compose.component.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Static header background modifier.
 *
 * Applies the default header background styling including the brand background color
 * and subtle divider line at the bottom.
 *
 * @return A [Modifier] that applies the default header background styling.
 */
@Composable
fun Modifier.huiHeaderBackground(): Modifier {
    // Read during composition so the drawing uses the current theme colors and density.
    val colors = HuiTheme.colors
    val density = LocalDensity.current
    // At density 2.0 the divider is 2 px tall, drawn from size.height - 2 to the bottom edge.
    val dividerHeightPx = with(density) { 1.dp.toPx() }
    return this.drawBehind {
        drawRect(
            color = colors.brand.brandBase,
            topLeft = Offset.Zero,
            size = size
        )
        // Drawn after the fill, so the divider paints over the bottom strip of the brand color.
        drawRect(
            color = colors.brand.brandBaseDark,
            topLeft = Offset(0f, size.height - dividerHeightPx),
            size = size.copy(height = dividerHeightPx)
        )
    }
}
