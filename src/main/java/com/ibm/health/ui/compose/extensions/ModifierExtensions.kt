package com.ibm.health.ui.compose.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.common.isCompactWidth
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.horizontalSafeDrawingPadding

/**
 * Applies the given modifier block if the [condition] is `true`.
 *
 * @param condition whether [modifier] should be applied
 * @param modifier modifier block to apply
 * @return the modified Modifier, or this if the modifier block should not be applied
 */
fun Modifier.applyIf(condition: Boolean, modifier: Modifier): Modifier {
    return if (condition) {
        then(modifier)
    } else {
        this
    }
}

/**
 * Applies the given modifier block if the [condition] is `true`.
 *
 * @param condition whether [block] should be applied
 * @param block modifier block to apply
 * @return the modified Modifier, or this if the modifier block should not be applied
 */
fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        block(this)
    } else {
        this
    }
}

/**
 * Applies the given modifier block if the [value] is not null.
 *
 * @param value value to apply
 * @param block modifier block to apply
 * @return the modified Modifier, or this if the modifier block should not be applied
 */
inline fun <T> Modifier.applyIfNotNull(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    value?.let { block(it) } ?: this

/**
 * Applies padding to the content of the HealthUI.
 * This is required for correctly  padding the content area according to the behavior of the components.
 */
fun Modifier.defaultContentPadding(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp = 0.dp
): Modifier = horizontalSafeDrawingPadding().composed {
    // composed is needed because the padding values come from composable theme and window-size
    // lookups; the border width here is 0dp, so the defaults apply unchanged.
    padding(com.ibm.health.ui.compose.extensions.defaultContentPadding(start, top, end, bottom))
}

/**
 * Applies border padding to the content of the HealthUI.
 * This is required for correctly  padding the content area according to the behavior of the components.
 */
fun Modifier.defaultContentBorderPadding(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp = 0.dp
): Modifier = horizontalSafeDrawingPadding().composed {
    // Unlike defaultContentPadding, this subtracts the theme's default border width from every
    // side.
    padding(com.ibm.health.ui.compose.extensions.defaultContentBorderPadding(start, top, end, bottom))
}

/**
 * Default content padding of HealthUI
 */
@Composable
private fun defaultContentPadding(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp = 0.dp
): PaddingValues = defaultContentBorderPadding(start, top, end, bottom, 0.dp)

/**
 * Default content border padding of HealthUI
 */
@Composable
fun defaultContentBorderPadding(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp = 0.dp,
    borderWidth: Dp = HuiTheme.dimens.defaultBorderWidth
): PaddingValues {
    val defaultPadding = defaultHorizontalPadding()
    // Only top and the horizontal sides get defaults; bottom stays as passed, 0dp unless set.
    val top = top ?: defaultTopPadding()
    val start = start ?: defaultPadding
    val end = end ?: defaultPadding
    // Border width is subtracted so border plus padding adds up to the default, e.g. 16dp padding
    // with a 1dp border gives 15dp; results never go below 0dp.
    return PaddingValues(
        start = (start - borderWidth).coerceAtLeast(0.dp),
        top = (top - borderWidth).coerceAtLeast(0.dp),
        end = (end - borderWidth).coerceAtLeast(0.dp),
        bottom = (bottom - borderWidth).coerceAtLeast(0.dp)
    )
}

/**
 * Default horizontal padding for content of HealthUI.
 */
@Composable
fun defaultHorizontalPadding(): Dp = if (isCompactWidth()) {
    HuiTheme.dimens.defaultContentPadding
} else {
    HuiTheme.dimens.defaultContentPaddingLarge
}

/**
 * Default top padding for components embedded into HealthUI.
 * Uses tenfold for regular heights and eightfold for compact heights.
 */
@Composable
fun defaultTopPadding(): Dp = if (isCompactHeight()) {
    HuiTheme.dimens.eightfold
} else {
    HuiTheme.dimens.tenfold
}

/**
 * Applies padding to components.
 * This is required for correctly padding components according to the behavior.
 */
fun Modifier.defaultHorizontalPadding() = defaultContentPadding(top = 0.dp)

/**
 * Applies default horizontal border padding to components.
 * This is required for correctly padding content according to the behavior of the components.
 */
fun Modifier.defaultHorizontalBorderPadding() = defaultContentBorderPadding(top = 0.dp)

/**
 * Invokes the [callback] with the visibility status of the composable.
 */
@Suppress("ComposableLambdaParameterPosition")
internal fun Modifier.onVisibilityChanged(callback: (Boolean) -> Unit) = composed {
    // Tracks whether the composable overlaps the bounds of its parent.
    val visible by remember {
        // visible holds a MutableState<Boolean>, so it is read and written through value.
        derivedStateOf { mutableStateOf(false) }
    }
    // Runs once with false on first composition, then again each time the visibility value
    // changes.
    LaunchedEffect(visible.value) {
        callback(visible.value)
    }

    onGloballyPositioned {
        val bound = it.parentLayoutCoordinates?.boundsInWindow()
        // Without parent coordinates, the composable is reported as not visible.
        visible.value = bound?.overlaps(it.boundsInWindow()) ?: false
    }
}
