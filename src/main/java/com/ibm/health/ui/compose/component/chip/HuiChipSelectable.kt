/*
 * Draws a pill-shaped toggle chip whose colours follow its enabled and checked state. The colour
 * set from defaultFilterChipColors gives a content colour and a background colour. The content
 * colour also draws the one-dp border, so border and label always match. The toggleable modifier
 * on the Surface passes the new value straight to the caller, and the chip keeps no checked state
 * of its own.
 */
package com.ibm.health.ui.compose.component.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * A chip that toggles: [checked] picks the selected look, a click reports the opposite value to
 * [onCheckedChange]. The [label] takes the chip's content colour.
 */
@Composable
fun HuiChipSelectable(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = defaultFilterChipColors()
    // Both colours are read through property delegation, so they are State values and the chip
    // recomposes when enabled or checked changes them.
    val contentColor by colors.contentColor(enabled, checked)
    val backgroundColor by colors.backgroundColor(enabled, checked)
    // CornerSize(50) is a percentage of the shape's size, so the corners round off half the height
    // and give the pill shape.
    Surface(
        modifier = modifier.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange),
        shape = HuiTheme.shapes.small.copy(CornerSize(50)),
        color = backgroundColor,
        contentColor = contentColor,
        border = BorderStroke(1.dp, contentColor),
    ) {
        // The minimum height keeps short labels at the standard chip height, and the padding
        // applies only horizontally.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = ChipDefaults.MinHeight)
                .padding(horizontal = HuiTheme.dimens.oneHalf),
            contentAlignment = Alignment.Center,
        ) {
            label()
        }
    }
}
