package com.ibm.health.ui.compose.component.swipable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.onlyEnd
import kotlin.math.roundToInt

/**
 * Remember the state of a Swipeable layout which can be dragged to reveal contents.
 *
 * @param initialValue The initial value of the state.
 * @return A new [AnchoredDraggableState] that is remembered for the lifetime of this composable.
 */
@Suppress("FunctionNaming")
@Composable
fun rememberHuiSwipeableState(initialValue: Boolean = false): AnchoredDraggableState<Boolean> {
    val density = LocalDensity.current
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    return remember {
        // Nothing is keyed here, so initialValue and density are read only once. A settle needs
        // half the anchor distance or at least 100dp per second.
        AnchoredDraggableState(
            initialValue = initialValue,
            positionalThreshold = { totalDistance -> totalDistance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            animationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec
        )
    }
}

/**
 * The `HuiSwipeableLayout` component allows you to define a layout which can be swiped
 * to the left to reveal action buttons.
 *
 * @param shape The shape to be used for the background.
 * @param elevation The elevation to be applied to this layout's shadow.
 * @param backgroundColor the background color for this layout.
 * @param hiddenContentBackgroundColor Override the background color of the content behind this
 *   layout.
 * @param state The state of the swipeable layout.
 * @param contentBehindSwipe The content that is revealed behind the swipeable layout. This will
 *   only be rendered once the swiped distance is non-zero.
 * @param content The content for the swipeable layout.
 * @param actionWidth The width of the [contentBehindSwipe] area.
 * @param modifier the [Modifier] to be applied to this swipeable layout.
 *
 * @see rememberHuiSwipeableState
 */
@Suppress("FunctionNaming", "LongMethod")
@Composable
fun HuiSwipeableLayout(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color = HuiTheme.colors.background.backgroundSecondary,
    hiddenContentBackgroundColor: Color = Color.Unspecified,
    elevation: Dp = 0.dp,
    state: AnchoredDraggableState<Boolean> = rememberHuiSwipeableState(),
    actionWidth: Dp = huiSwipeableDefaultActionWidth,
    contentBehindSwipe: @Composable SwipeScope.() -> Unit,
    content: @Composable () -> Unit
) {
    val swipeableGroupState = LocalSwipeableGroupState.current
    val density = LocalDensity.current
    val windowInsets = WindowInsets.safeDrawing.asPaddingValues()
    val endSafeDrawingInsets = windowInsets.onlyEnd().calculateRightPadding(LayoutDirection.Ltr)
    // The open width adds the end safe-drawing inset to actionWidth, so the actions are not hidden
    // under a system inset. For example, 80dp plus a 24dp inset gives 104dp.
    val snapWidth = with(density) { (endSafeDrawingInsets + actionWidth).toPx() }
    SideEffect {
        swipeableGroupState?.register(state)
        // Anchors are re-set on every composition so that changes to the inset or to actionWidth
        // move the open position. Open (true) sits at -snapWidth and closed (false) sits at 0.
        state.updateAnchors(
            DraggableAnchors {
                true at -snapWidth
                false at 0f
            }
        )
    }

    LaunchedEffect(state) {
        snapshotFlow {
            state.currentValue
        }.collect { currentValue ->
            // For every opened item, close everyone else.
            if (currentValue) {
                // Opening one item closes the others in the same group. When there is no group,
                // nothing else closes.
                swipeableGroupState?.closeOther(state)
            }
        }
    }
    // The offset is NaN until anchors exist, so it is treated as closed (0) until then.
    val inferredOffset by remember { derivedStateOf { if (state.offset.isNaN()) 0f else state.offset } }
    // Fraction of the action area that is currently revealed.
    val swipeFraction by remember(snapWidth) { derivedStateOf { -inferredOffset / snapWidth } }

    // In test mode the offset is used directly, so checks see the final position with no animation
    // frames.
    val animatedOffset = if (!LocalTestMode.current) {
        animateFloatAsState(targetValue = inferredOffset, label = "Offset").value
    } else {
        inferredOffset
    }

    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = constraints.copy(minHeight = 0)
        // The min height is dropped so the content keeps its own height. The layout takes exactly
        // that size.
        val contentPlaceable = subcompose(ContentPlaceable) {
            HuiSwipeableLayoutContent(
                modifier = Modifier
                    .offset { IntOffset(animatedOffset.roundToInt(), 0) }
                    .anchoredDraggable(
                        state = state,
                        orientation = Orientation.Horizontal
                    ),
                shape = shape,
                backgroundColor = backgroundColor,
                elevation = elevation,
                content = content
            )
        }.first().measure(looseConstraints)

        val contentSize = IntSize(contentPlaceable.width, contentPlaceable.height)
        // Only the end corners count, because the actions slide in from the end. Non-corner shapes
        // use 0.
        val cornerRadius = if (shape is CornerBasedShape) {
            maxOf(
                shape.topEnd.toPx(size = contentSize.toSize(), density = density),
                shape.bottomEnd.toPx(size = contentSize.toSize(), density = density)
            )
        } else {
            0f
        }

        val cornerRadiusDp = with(density) { cornerRadius.toDp() }
        // The actions run under both rounded end corners. For example, an 8dp radius adds 16dp, so
        // 80dp of actions becomes 96dp wide.
        val outerCornerWidth = cornerRadiusDp * 2

        val totalWidth = with(density) { (actionWidth + outerCornerWidth).toPx() }.roundToInt()
        val actionContentConstraints = looseConstraints.copy(
            minWidth = totalWidth,
            maxWidth = totalWidth,
            minHeight = contentPlaceable.height,
            maxHeight = contentPlaceable.height
        )
        val actionPlaceable = subcompose(HiddenContentPlaceable) {
            val modifier = Modifier.fillMaxSize()
            Box(
                modifier =
                if (hiddenContentBackgroundColor != Color.Unspecified) {
                    modifier.background(hiddenContentBackgroundColor, shape)
                } else {
                    modifier
                }.clip(shape)
            ) {
                // Only compose the hidden content once the layout has been swiped.
                if (animatedOffset != 0f) {
                    contentBehindSwipe(SwipeScope(state, swipeFraction, outerCornerWidth))
                }
            }
        }.first().measure(actionContentConstraints)

        layout(contentPlaceable.width, contentPlaceable.height) {
            // At fraction 0 the actions sit just past the end edge. At fraction 1 they end flush
            // with it. With content 360px wide, actions 96px wide and fraction 0.5, x is 312.
            actionPlaceable.place(
                (contentPlaceable.width - actionPlaceable.width * swipeFraction).toInt(),
                0,
                zIndex = 1f
            )
            // The higher zIndex keeps the content drawn over the actions that lie beneath its
            // corners.
            contentPlaceable.place(0, 0, zIndex = 2f)
        }
    }
}

@Suppress("FunctionNaming", "LongParameterList")
@Composable
private fun HuiSwipeableLayoutContent(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    elevation: Dp,
    alpha: Float = 1f,
    content: @Composable () -> Unit
) {
    // The offset comes before shadow in the chain, so the shadow moves with the content. Surface
    // elevation stays 0 so no second shadow is drawn.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
            .shadow(elevation, shape)
            .alpha(alpha),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = 0.dp,
        content = content
    )
}
