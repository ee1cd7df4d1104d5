/*
 * Renders a bottom sheet's body inside a ConstraintLayout scope. It places scrolling content, a
 * header surface pinned to the top and, optionally, a row of buttons overlaid at the bottom. On
 * each composition it resets the scope, creates three references and constrains each child to one
 * of them. Scroll progress and the overlay height move between children through remembered float
 * states, and the header's opacity comes from how far the title has scrolled. Composition ends by
 * running a remembered placement source, built from the scope, the start and end states and the
 * channel, as a SideEffect.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.ibm.health.ui.compose.common.HuiFocusOrderManager
import com.ibm.health.ui.compose.common.huiFocus
import com.ibm.health.ui.compose.theme.HuiTheme

import kotlin.math.max

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Implements a composable function type, so an instance can be passed wherever composable content
 * is expected. All behaviour lives in invoke, and every input, including the shared mutable
 * states, arrives through the constructor.
 */
internal class HuiBottomSheetBaseConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val showButtonsAsOverlay: Boolean,
    private val listContent: (LazyListScope.() -> Unit)?,
    private val scrollState: ScrollState,
    private val contentArrangement: Arrangement.Vertical,
    private val contentFooter: @Composable (() -> Unit)?,
    private val headerBackgroundPainter: Painter?,
    private val isCompactWidth: Boolean,
    private val fullScreen: Boolean,
    private val focusOrderManager: HuiFocusOrderManager?,
    private val lazyListState: LazyListState,
    private val content: @Composable ColumnScope.() -> Unit,
    private val localDensity: Density,
    private val buttonPadding: Dp,
    private val okButtonSlot: @Composable RowScope.() -> Unit,
    private val secondaryButtonAlignment: Alignment.Vertical,
    private val secondaryButtonText: String,
    private val secondaryButtonVisible: Boolean,
    private val secondaryButtonClickLabel: String,
    private val secondaryButtonEnabled: Boolean,
    private val secondaryButtonAction: () -> Unit,
    private val leftButtonConfig: LeftButtonConfig,
    private val rightButton: @Composable () -> Unit,
    private val isScreenReaderOn: State<Boolean>,
    private val bottomOverlayPadding: State<Dp>,
    private val title: String,
    private val subtitle: String,
    private val headerBackgroundDescription: String,
    private val titleTop: MutableFloatState,
    private val modifier: Modifier,
    private val isCompactHeight: Boolean,
    private val sidePadding: Dp,
    private val showCloseButton: Boolean,
    private val confirmedCloseAction: () -> Unit,
    private val bottomOverlayHeight: MutableState<Int>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit

        // Only an unknown source is switched to Content; any value already set elsewhere is left
        // as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the scope's reference bookkeeping so that createRefs hands out a consistent set
        // of references on each recomposition instead of piling up new ones.
        scope.reset()

        // topRef holds the scrolling content, headerRef the header surface and bottomRef the
        // overlaid button container.
        val (topRef, headerRef, bottomRef) = scope.createRefs()

        val scrollPosition = remember { mutableFloatStateOf(0f) }
        val bottomWallPosition = remember { mutableFloatStateOf(0f) }
        // Written by the content's index callback; because it keys the LaunchedEffect below, each
        // new index restarts the scroll-tracking flow.
        val size = remember { mutableIntStateOf(0) }
        if (showButtonsAsOverlay) {
            LaunchedEffect(size.intValue) {
                // Track whether the content still scrolls underneath the overlaid buttons
                snapshotFlow {
                    // With list content this is always true; otherwise it is true until the scroll
                    // reaches its end, e.g. value 300 of max 500 gives true and 500 of 500 gives
                    // false.
                    listContent != null || scrollState.value < scrollState.maxValue
                }
                    .distinctUntilChanged()
                    .collect { canScroll ->
                        if (canScroll) {
                            // distinctUntilChanged means these writes happen only when
                            // scrollability flips, not on every scroll step.
                            scrollPosition.floatValue = 0f
                            bottomWallPosition.floatValue = 0f
                        } else {
                            // Once scrolling has stopped at the end, the final offset and the
                            // maximum are recorded instead of zeros.
                            scrollPosition.floatValue = scrollState.value.toFloat()
                            bottomWallPosition.floatValue =
                                scrollState.maxValue.toFloat()
                        }
                    }
            }
        }

        // Only full-screen sheets pass the arrangement through; otherwise null is given.
        val arrangement = if (fullScreen) contentArrangement else null

        // The content gets extra top padding only when a footer is supplied.
        val topPadding = if (contentFooter == null) {
            HuiTheme.dimens.zero
        } else {
            HuiTheme.dimens.triple
        }

        // Order matters: the overlay padding applies only while the screen reader is off. When the
        // screen reader is on, double padding is used whether or not buttons are overlaid; in
        // every other case it is zero.
        val bottomPadding =
            if (showButtonsAsOverlay && !isScreenReaderOn.value) {
                bottomOverlayPadding.value
            } else if (isScreenReaderOn.value) {
                HuiTheme.dimens.double
            } else {
                HuiTheme.dimens.zero
            }

        // When there is no header image on a compact width, the content starts below the header
        // surface. Full-screen sheets also stretch the content to the parent's bottom; otherwise
        // its height keeps the default.
        val topConstraint: ConstrainScope.() -> Unit =
            remember(headerBackgroundPainter, isCompactWidth, headerRef, fullScreen) {
                {
                    // A header image on compact screens scrolls with the content, so it starts at the top
                    if (headerBackgroundPainter != null && isCompactWidth) {
                        top.linkTo(parent.top)
                    } else {
                        top.linkTo(headerRef.bottom)
                    }
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    if (fullScreen) {
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                }
            }

        val topQualifier = with(scope) {
            Modifier.constrainAs(topRef, topConstraint)
        }.let { constrained ->
            if (isScreenReaderOn.value && showButtonsAsOverlay) {
                // With the screen reader on, the content's own bottom padding is double (see
                // above), so subtracting double here makes the two add up to the overlay padding.
                constrained.padding(
                    bottom = bottomOverlayPadding.value - HuiTheme.dimens.double
                )
            } else {
                constrained
            }
        }.huiFocus(focusOrderManager, "HuiBottomSheet.Content", false)

        // The two remembered callbacks keep the same lambda instances across recompositions. The
        // first stores a scroll offset; the second stores the index that restarts the
        // scroll-tracking effect.
        BottomSheetContent(
            topQualifier,
            scrollState,
            lazyListState,
            topPadding,
            bottomPadding,
            {
                bottomSheetHeader(
                    isCompactWidth = isCompactWidth,
                    headerBackgroundPainter = headerBackgroundPainter,
                    title = title,
                    subtitle = subtitle,
                    headerBackgroundDescription = headerBackgroundDescription,
                    titleTop = titleTop
                )
            },
            content,
            {
                bottomSheetFooter(
                    contentFooter = contentFooter,
                    showButtonsAsOverlay = showButtonsAsOverlay,
                    buttonPadding = buttonPadding,
                    focusOrderManager = focusOrderManager,
                    okButtonSlot = okButtonSlot,
                    secondaryButtonAlignment = secondaryButtonAlignment,
                    secondaryButtonText = secondaryButtonText,
                    secondaryButtonVisible = secondaryButtonVisible,
                    secondaryButtonClickLabel = secondaryButtonClickLabel,
                    secondaryButtonEnabled = secondaryButtonEnabled,
                    secondaryButtonAction = secondaryButtonAction,
                    leftButtonConfig = leftButtonConfig,
                    rightButton = rightButton
                )
            },
            listContent,
            remember {
                { offset: Float ->
                    scrollPosition.floatValue = offset
                }
            },
            remember {
                { index: Int ->
                    size.value = index
                }
            },
            !showButtonsAsOverlay,
            arrangement
        )

        // How far the title has been scrolled out of view
        val fraction = remember {
            // Stays 0 until the title's position is known (titleTop above zero). For lists,
            // scrolling past the first item gives 1; otherwise the scroll offset is divided by
            // titleTop and clamped, e.g. offset 150 with titleTop 200 gives 0.75.
            derivedStateOf {
                if (titleTop.floatValue <= 0f) {
                    0f
                } else if (listContent != null) {
                    if (lazyListState.firstVisibleItemIndex > 0) {
                        1f
                    } else {
                        (lazyListState.firstVisibleItemScrollOffset / titleTop.floatValue).coerceIn(0f, 1f)
                    }
                } else {
                    (scrollState.value / titleTop.floatValue).coerceIn(0f, 1f)
                }
            }
        }

        // Opacity is 0 up to a fraction of 0.7, ramps linearly to 1 at 0.9, and stays 1 above
        // that; e.g. a fraction of 0.8 gives (0.8 - 0.7) * 5 = 0.5.
        val opacity =
            if (fraction.value > 0.9f) {
                1f
            } else if (fraction.value > 0.7f) {
                (fraction.value - 0.7f) * 5f
            } else {
                0f
            }

        // The header is pinned to the parent's top, over the content. It gains elevation only once
        // fully opaque, so no shadow shows while it is fading in.
        Surface(
            modifier = with(scope) { Modifier.constrainAs(headerRef) { top.linkTo(parent.top) } },
            color = HuiTheme.colors.background.backgroundSecondary.copy(alpha = opacity),
            elevation = if (opacity >= 1f) 4.dp else 0.dp,
            content = {
                if (isCompactHeight) {
                    // Compact heights get the close-button row variant instead of the full header;
                    // both receive the same opacity as alpha.
                    bottomSheetCloseButton(
                        modifier = modifier,
                        showCloseButton = showCloseButton,
                        confirmedCloseAction = confirmedCloseAction,
                        leftButtonConfig = leftButtonConfig,
                        horizontalPadding = sidePadding,
                        title = title,
                        subtitle = subtitle,
                        alpha = opacity
                    )
                } else {
                    bottomSheetHeader(
                        modifier = modifier,
                        buttonPadding = buttonPadding,
                        focusOrderManager = focusOrderManager,
                        sidePadding = sidePadding,
                        alpha = opacity,
                        title = title,
                        subtitle = subtitle,
                        showCloseButton = showCloseButton,
                        confirmedCloseAction = confirmedCloseAction,
                        leftButtonConfig = leftButtonConfig
                    )
                }
            }
        )

        // Used to launch the overlay height updates from the layout callback below.
        val coroutineScope = rememberCoroutineScope()

        if (showButtonsAsOverlay) {
            // The overlaid buttons are pinned to the parent's bottom and exist only in overlay
            // mode.
            BottomSheetButtonContainer(
                with(scope) {
                    Modifier.constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                    }
                }.onGloballyPositioned(
                    remember(coroutineScope, localDensity) {
                        { layoutCoordinates: LayoutCoordinates ->
                            coroutineScope.launch {
                                // Keeps the largest height ever measured, so the stored height
                                // never shrinks; e.g. 180 px followed by 150 px stays 180.
                                bottomOverlayHeight.value = max(
                                    layoutCoordinates.size.height,
                                    bottomOverlayHeight.value
                                )
                                // Converts pixels to a density-independent value; e.g. 180 px at
                                // density 3 gives 60.
                                bottomWallPosition.floatValue =
                                    bottomOverlayHeight.value / localDensity.density
                            }
                        }
                    }
                ),
                buttonPadding,
                focusOrderManager,
                okButtonSlot,
                secondaryButtonAlignment,
                secondaryButtonText,
                secondaryButtonVisible,
                secondaryButtonClickLabel,
                secondaryButtonEnabled,
                secondaryButtonAction,
                leftButtonConfig,
                rightButton
            )
        }

        // Rebuilt only when the scope or channel changes; the start and end states are not keys
        // and are passed as the same state objects.
        val placementDelegate = remember(scope, channel) {
            HuiBottomSheetBaseConstraintLayoutPlacementSource(scope, start, end, channel)
        }

        // SideEffect runs the delegate after every successful composition of this content.
        SideEffect(
            effect = placementDelegate
        )
    }
}
