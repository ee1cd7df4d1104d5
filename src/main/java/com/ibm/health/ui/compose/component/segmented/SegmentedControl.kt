/*
 * Renders a tab-like row of segments as one selectable group, one segment per option. Each segment
 * gets an equal share of the width through weight. A selected segment fills with the accent
 * colour. LocalContentColor is white on the selected segment and the accent colour elsewhere, so
 * the label from segmentedControlLabel picks up the right colour.
 */
package com.ibm.health.ui.compose.component.segmented

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * A row of equally wide segments, one per entry of [options]; the segment at [selectedIndex] is
 * highlighted. Clicking a segment reports its index to [onSegmentClick]; the caller moves the
 * selection.
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    options: List<String>,
    selectedIndex: Int = 0,
    onSegmentClick: (Int) -> Unit,
) {
    // clip comes before the border and the children, so the selected fills at the ends follow the
    // rounded corners. selectableGroup lets accessibility services treat the segments as one
    // group.
    Row(
        modifier = modifier
            .clip(HuiTheme.shapes.small)
            .border(1.dp, HuiTheme.colors.brand.brandAccent70, HuiTheme.shapes.small)
            .selectableGroup(),
    ) {
        // A selectedIndex outside options.indices highlights no segment, and an empty options list
        // draws an empty bordered row.
        options.indices.forEach { index ->
            val selected = index == selectedIndex
            Row(
                modifier = Modifier
                    .weight(1f)
                    .background(if (selected) HuiTheme.colors.brand.brandAccent70 else Color.Transparent)
                    .selectable(selected = selected, role = Role.Tab, onClick = { onSegmentClick(index) })
                    .padding(vertical = HuiTheme.dimens.one),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompositionLocalProvider(
                    LocalContentColor provides if (selected) Color.White else HuiTheme.colors.brand.brandAccent70,
                ) {
                    // segmentedControlLabel returns a composable lambda for this index, and the
                    // trailing () calls it at once.
                    segmentedControlLabel(options, index)()
                }
            }
        }
    }
}
