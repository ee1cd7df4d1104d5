/*
 * Lays children out in rows that wrap: each child is measured with the parent's constraints and
 * placed after the previous one, starting a new row when it would pass maxWidth. The measure pass
 * folds the measurables into a list of Positioned entries. Placement either uses those offsets as
 * they are or, for Arrangement.Center, groups them into rows and recomputes their x offsets with
 * moveItemsXBy. The previews fill the group with eleven chips whose text lengths vary.
 */
package com.ibm.health.ui.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import com.ibm.health.ui.compose.component.chip.HuiChoiceChip
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.loremIpsumOf

@Composable
fun HuiFlowGroup(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalSpacing: Dp = HuiTheme.dimens.one,
    horizontalSpacing: Dp = HuiTheme.dimens.one,
    content: @Composable () -> Unit,
) {
    // Keyed on the three layout inputs, so a change to spacing or arrangement builds a new policy.
    val measurePolicy = remember(verticalSpacing, horizontalSpacing, horizontalArrangement) {
        MeasurePolicy { measurables, constraints ->
            if (measurables.isEmpty()) return@MeasurePolicy layout(0, 0) {}
            // Converting to Int truncates, so fractional pixels of spacing are dropped.
            val verticalSpacingInt = verticalSpacing.toPx().toInt()
            val horizontalSpacingInt = horizontalSpacing.toPx().toInt()
            val placeables: List<Positioned> = listOf(
                Positioned(measurables.first().measure(constraints), IntOffset(0, 0))
            )
            val lastPositions: List<Positioned> = measurables.subList(1, measurables.size)
                .fold(placeables) { acc, measurable: Measurable ->
                    val lastPosition: Positioned = acc.last()
                    val item = measurable.measure(constraints)
                    val offset =
                        if (lastPosition.right + horizontalSpacingInt + item.width > constraints.maxWidth) { // wrap
                            // The new row starts below the tallest item sharing the last item's y,
                            // plus the vertical spacing.
                            IntOffset(0, acc.filter { it.y == lastPosition.y }.maxOf { it.bottom } + verticalSpacingInt)
                        } else {
                            IntOffset(lastPosition.right + horizontalSpacingInt, lastPosition.y)
                        }
                    acc + Positioned(item, offset)
                }

            val width = if (lastPositions.isEmpty()) 0 else constraints.maxWidth
            val height = lastPositions.maxOfOrNull { it.bottom } ?: 0

            layout(width, height) {
                // Any arrangement other than Start or Center falls back to the Start offsets.
                if (horizontalArrangement == Arrangement.Start) {
                    placeItems(lastPositions)
                } else if (horizontalArrangement == Arrangement.Center) {
                    // groupBy keeps first-seen order, so each row stays in left-to-right order.
                    val lines: List<List<Positioned>> = lastPositions.groupBy { it.top }.values.toList()

                    lines.forEach { line ->// each line in the flow
                        val lineMaxWidth = constraints.maxWidth - line.last().right // available horizontal space
                        val lineHorizontalSpacing = (line.size - 1) * horizontalSpacingInt // total horizontal space needed
                        // Free space plus existing spacing is split into line.size + 1 equal gaps.
                        // Example: maxWidth 300 and two 100-wide items with spacing 8 give right
                        // 208, free 92, gap (92 + 8) / 3 = 33, x at 33 and 166.
                        val lineHorizontalGap = (lineMaxWidth + lineHorizontalSpacing) / (line.size +1)// how much space we sum to the initial gap
                        if (lineMaxWidth <= 0) {
                            placeItems(line)
                        } else if (lineHorizontalSpacing <= 0) {
                            placeItems(line.moveItemsXBy(lineHorizontalGap, horizontalSpacingInt))
                        } else if (lineHorizontalGap < horizontalSpacingInt){
                            placeItems(line.moveItemsXBy(lineMaxWidth / 2, horizontalSpacingInt))
                        } else {
                            placeItems(line.moveItemsXBy(lineHorizontalGap, lineHorizontalGap))
                        }
                    }
                } else {
                    placeItems(lastPositions)
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

// Lays the items out one after another, starting at startXGap and separated by gap.
private fun List<Positioned>.moveItemsXBy(startXGap: Int, gap: Int): List<Positioned> {
    // Offsets are rebuilt from 0 rather than shifted, using each placed item's x plus width.
    var lastRight = 0
    return mapIndexed { index, positioned ->
        positioned.copy(
            position = positioned.position.copy(x = lastRight + if (index == 0) startXGap else gap)
        ).also { lastRight = it.position.x + it.width }
    }
}

private fun Placeable.PlacementScope.placeItems(
    positions: List<Positioned>,
    items: List<Positioned> = positions
) {
    items.forEach { (item, position) ->
        item.place(position.x, position.y)
    }
}

/**
 * Chips 3, 5, 8 and 10 are selected, and the text lengths cycle with idx.
 */
@Composable
private fun DummyChips() {
    (1..11).forEach { idx ->
        HuiChoiceChip(
            modifier = Modifier.huiTestTag(idx.toString()),
            text = if (idx == 1) loremIpsumOf(9) else loremIpsumOf(
                idx.mod(9) + 1
            ),
            selected = idx.rem(5).rem(3) == 0,
            onClick = {},
        )
    }
}

@Composable
fun HuiFlowGroup_Start_Preview() {
    HuiPreviewTheme {
        HuiFlowGroup(
            horizontalArrangement = Arrangement.Start,
        ) {
            DummyChips()
        }
    }
}

@Composable
fun HuiFlowGroup_Center_Preview() {
    HuiPreviewTheme {
        HuiFlowGroup(
            horizontalArrangement = Arrangement.Center,
        ) {
            DummyChips()
        }
    }
}
