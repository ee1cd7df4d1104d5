/*
 * Pads a composable by one side's share of the system window insets. Each public modifier reads
 * the insets during composition, narrows them with an only* filter that zeroes the other sides,
 * and hands the result to consumePadding. consumePadding marks those insets consumed and then pads
 * by them.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Open gap for Status bar in Activity which have "androidx.activity.enableEdgeToEdge"
fun Modifier.topSafeDrawingPadding(): Modifier = composed {
    // composed is needed because WindowInsets.safeContent and asPaddingValues can only be read in
    // composition; top and bottom use safeContent, while the horizontal, start and end modifiers
    // use safeDrawing.
    consumePadding(WindowInsets.safeContent.asPaddingValues().onlyTop())
}

// Open gap for Navigation bar in Activity which have "androidx.activity.enableEdgeToEdge"
fun Modifier.bottomSafeDrawingPadding(): Modifier = composed {
    consumePadding(WindowInsets.safeContent.asPaddingValues().onlyBottom())
}

/**
 * Pads left and right by the safe drawing insets and leaves top and bottom at zero, through
 * onlyHorizontal.
 */
fun Modifier.horizontalSafeDrawingPadding(): Modifier = composed {
    consumePadding(WindowInsets.safeDrawing.asPaddingValues().onlyHorizontal())
}

// Open gap for cutout/punch holes and system bars on the end side in Activity which have "androidx.activity.enableEdgeToEdge"
fun Modifier.endSafeDrawingPadding(): Modifier = composed {
    consumePadding(WindowInsets.safeDrawing.asPaddingValues().onlyEnd())
}

// Open gap for cutout/punch holes and system bars on the start side in Activity which have "androidx.activity.enableEdgeToEdge"
fun Modifier.startSafeDrawingPadding(): Modifier = composed {
    consumePadding(WindowInsets.safeDrawing.asPaddingValues().onlyStart())
}

/**
 * Consuming before padding tells inset-aware modifiers further inward that these insets are
 * already handled, so a nested safe padding modifier does not add the same gap twice; padding then
 * applies the same values to this node.
 */
private fun Modifier.consumePadding(
    values: PaddingValues
): Modifier = this
        .consumeWindowInsets(values)
        .padding(values)

fun PaddingValues.onlyHorizontal(): PaddingValues {
    return HorizontalPaddingValues(this)
}

fun PaddingValues.onlyTop(): PaddingValues {
    return TopPaddingValues(this)
}

fun PaddingValues.onlyBottom(): PaddingValues {
    return BottomPaddingValues(this)
}

/**
 * Keeps only the end edge, which is right in Ltr and left in Rtl. For a base of left 24dp and
 * right 8dp, Ltr gives left 0 and right 8dp, and Rtl gives left 24dp and right 0; top and bottom
 * are always 0.
 */
fun PaddingValues.onlyEnd(): PaddingValues = object : PaddingValues by this {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = when (layoutDirection) {
        LayoutDirection.Ltr -> 0.dp
        LayoutDirection.Rtl -> this@onlyEnd.calculateLeftPadding(layoutDirection)
    }
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = when (layoutDirection) {
        LayoutDirection.Ltr -> this@onlyEnd.calculateRightPadding(layoutDirection)
        LayoutDirection.Rtl -> 0.dp
    }
    override fun calculateTopPadding() = 0.dp
    override fun calculateBottomPadding() = 0.dp
}

/**
 * Mirror of onlyEnd. With the same base of left 24dp and right 8dp, Ltr gives left 24dp and right
 * 0, and Rtl gives left 0 and right 8dp.
 */
fun PaddingValues.onlyStart(): PaddingValues = object : PaddingValues by this {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = when (layoutDirection) {
        LayoutDirection.Rtl -> 0.dp
        LayoutDirection.Ltr -> this@onlyStart.calculateLeftPadding(layoutDirection)
    }
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = when (layoutDirection) {
        LayoutDirection.Rtl -> this@onlyStart.calculateRightPadding(layoutDirection)
        LayoutDirection.Ltr -> 0.dp
    }
    override fun calculateTopPadding() = 0.dp
    override fun calculateBottomPadding() = 0.dp
}
