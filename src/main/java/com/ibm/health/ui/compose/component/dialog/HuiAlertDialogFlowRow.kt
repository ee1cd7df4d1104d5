package com.ibm.health.ui.compose.component.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * A [Composable] for the dialog's buttons. It places the children in rows, starting a new row
 * below whenever the next child doesn't fit into the available width, and aligns every row
 * to the right edge.
 */
@Composable
fun HuiAlertDialogFlowRow(
    mainAxisSpacing: Dp,
    crossAxisSpacing: Dp,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when a spacing changes, since the measuring lambda reads both
    // spacings.
    val measurePolicy = remember(mainAxisSpacing, crossAxisSpacing) {
        MeasurePolicy { measurables, constraints ->
            val sequenceHeights = ArrayList<Int>()
            // Total cross axis size of all finished sequences, including the spacing between them.
            var crossAxisSpace = 0
            // Groups the `measurable` elements into `sequences` lists, while keeping track of each
            // sequence height (the biggest `measurable` element in it) and its cross axis position.
            val sequences = ArrayList<List<Placeable>>()
            val crossAxisPositions = ArrayList<Int>()
            var mainAxisSpace = 0 // Keeps track of the biggest sequence size.

            val currentSequence = mutableListOf<Placeable>()
            var currentMainAxisSize = 0
            var currentCrossAxisSize = 0

            /**
             * Will loop over all the `measurables`, the first thing it does is it measure the element,
             * then proceed to check if the `placeable` fits in the current row,
             * taking into account the max width and [mainAxisSpacing].
             * If it doesn't fit in the current sequence, it will add the sequence to `sequences`,
             * `sequenceHeights`, and `crossAxisPositions`.
             * Then it will reset its local values to start grouping the next sequence.
             * The [Placeable] is then added to the current sequence, updating its local values as needed.
             * All of this is done until all elements are grouped in lists.
             */
            for (measurable in measurables) {
                // Only the width is bounded, with a minimum of zero, so a child is never wider
                // than the row and keeps its own height.
                val placeable = measurable.measure(Constraints(maxWidth = constraints.maxWidth))
                val canAddToCurrentSequence = {
                    // Is this the first element in this sequence?
                    currentSequence.isEmpty() ||
                            // If not, will it fit in the current sequence?
                            currentMainAxisSize + mainAxisSpacing.roundToPx() + placeable.width <=
                            constraints.maxWidth
                }
                // This branch runs only when the current row already holds a child, so no empty
                // row is ever stored.
                if (!canAddToCurrentSequence()) {
                    // Add the current sequence to sequences and reset all local sequence state.
                    if (sequences.isNotEmpty()) {
                        // The current crossAxisSpacing will separate this sequence from the last one.
                        crossAxisSpace += crossAxisSpacing.roundToPx()
                    }
                    sequences += currentSequence.toList()
                    sequenceHeights += currentCrossAxisSize
                    // Recorded before the row height is added, so it is the row's top edge.
                    crossAxisPositions += crossAxisSpace
                    crossAxisSpace += currentCrossAxisSize
                    mainAxisSpace = max(mainAxisSpace, currentMainAxisSize)
                    // Prepare our local working variables for the next sequence.
                    currentSequence.clear()
                    currentMainAxisSize = 0
                    currentCrossAxisSize = 0
                }
                // Add the measurable to the current sequence and update our MainAxisSize accordingly.
                if (currentSequence.isNotEmpty()) {
                    currentMainAxisSize += mainAxisSpacing.roundToPx()
                }
                currentSequence += placeable
                currentMainAxisSize += placeable.width
                // Update remaining MainAxis and CrossAxis accordingly.
                currentCrossAxisSize = max(currentCrossAxisSize, placeable.height)
            }
            // Add the last working variables into our data. This would be the last row.
            if (currentSequence.isNotEmpty()) {
                // Spacing goes only between rows, never above the first one.
                if (sequences.isNotEmpty()) {
                    crossAxisSpace += crossAxisSpacing.roundToPx()
                }
                sequences += currentSequence.toList()
                sequenceHeights += currentCrossAxisSize
                crossAxisPositions += crossAxisSpace
                crossAxisSpace += currentCrossAxisSize
                mainAxisSpace = max(mainAxisSpace, currentMainAxisSize)
            }

            // Use the max width if it is bounded, otherwise the width of the biggest sequence.
            val largestMainSize = if (constraints.maxWidth == Constraints.Infinity) {
                // With unbounded width every child fits, so all children form one row and this is
                // its width, at least minWidth.
                mainAxisSpace.coerceAtLeast(constraints.minWidth)
            } else {
                // A bounded width is always filled completely, so rows align against the right
                // edge of the whole width.
                constraints.maxWidth
            }

            // Find the maxCrossAxis based on the sum of our crossAxisSpace.
            val maxCrossAxis =
                crossAxisSpace.coerceAtLeast(constraints.minHeight)

            // Height is all rows plus the spacing between them, e.g. rows of 40 and 48 with
            // spacing 8 give 96, at least minHeight. With no children it is just minHeight.
            layout(largestMainSize, maxCrossAxis) {
                sequences.forEachIndexed { i, placeables ->
                    val childrenMainAxisSizes = IntArray(placeables.size) { j ->
                        placeables[j].width +
                                if (j < placeables.lastIndex) mainAxisSpacing.roundToPx() else 0
                    }
                    val mainAxisPositions = IntArray(childrenMainAxisSizes.size) { 0 }
                    // Each child's size includes the spacing after it, except the last, and Bottom
                    // packs them at the end, so the last child touches the right edge. E.g. width
                    // 300, children 80 and 100, spacing 8: sizes 88 and 100, positions 112 and
                    // 200.
                    with(Arrangement.Bottom) {
                        arrange(
                            largestMainSize,
                            childrenMainAxisSizes,
                            mainAxisPositions
                        )
                    }
                    // place() is not mirrored in right-to-left layouts, so rows stay right-aligned
                    // in either direction.
                    placeables.forEachIndexed { index, placeable ->
                        placeable.place(
                            mainAxisPositions[index],
                            crossAxisPositions[i]
                        )
                    }
                }
            }
        }
    }
    Layout(measurePolicy = measurePolicy, content = content)
}
