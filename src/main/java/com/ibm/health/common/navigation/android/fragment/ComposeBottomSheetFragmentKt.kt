/*
 * Presents `content` as a bottom sheet that sits at the bottom of the screen over a transparent
 * full-screen layer that catches touches, and the sheet can be swiped down to close it. Every
 * dismiss request goes through one `dismiss` lambda. A tap outside the sheet calls it directly,
 * and a swipe calls it when the settling animation leaves the sheet at a lower anchor. The lambda
 * asks the shared dismiss-callback registry whether to continue. If it may, the navigator pops the
 * overlays; if not, the sheet animates back to fully shown. The registry is handed to `content`
 * through a composition local, and swiping is tied to nested scrolling through a connection built
 * from the same scroll and swipeable states. In test mode, focus, the outer layer, swiping and
 * offsetting are all left out.
 */
package com.ibm.health.common.navigation.android.fragment

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheetDismissCallbackRegistry
import com.ibm.health.ui.compose.component.bottomsheet.LocalHuiBottomSheetDismissCallbackRegistry
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheetState
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@ExperimentalMaterialApi // --> swipeable is an experimental api.
@Composable
fun HuiBottomSheetContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    val navigator = LocalNavigator.current
    // Remembered without keys, so `dismiss` and the composition local at the bottom both see one
    // registry instance for the life of this container.
    val dismissCallbackRegistry = remember {
        HuiBottomSheetDismissCallbackRegistry()
    }
    val isTest = LocalTestMode.current
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts at EXPANDED, which is the 0f anchor below, so on first show it rests at
    // zero offset, fully visible.
    val swipeableState = rememberSwipeableState(HuiBottomSheetState.EXPANDED)
    // The scroll state is used here only by the nested-scroll connection, together with the
    // swipeable state.
    val scrollState = rememberScrollState()
    val focusRequester = remember {
        FocusRequester()
    }
    // Both the outside-tap layer and the dispose handler call this single lambda, so every way of
    // closing the sheet asks the registry first.
    val dismiss = remember(navigator, coroutineScope, swipeableState) {
        {
            // dismissCallbackRegistry is probably allowed to remain outside this,
            // because its getter always returns the same instance (without re-composition)
            when (dismissCallbackRegistry.onDismiss()) {
                /*
                 * If all dismissable bottom sheets in the view have allowed
                 * the popup to be dismissed, then dismiss all popups
                 */
                Continue -> navigator.popOverlays()

                /*
                 * If a single dismissable bottom sheet in the view
                 * prevents the popup from being dismissed, then return
                 * the bottom sheets to the user
                 */
                else -> coroutineScope.launch {
                    // Returns the sheet over 300 ms to offset 0f when the registry stops the
                    // dismiss.
                    swipeableState.animateTo(HuiBottomSheetState.EXPANDED, anim = tween(300))
                }
            }
        }
    }
    /*
     * Focus handling, the touch-consuming view and the dismiss on dispose
     * are skipped in test mode.
     */
    if (!isTest) {
        /*
         * Request a new Focus for this sheet so that the sheet under it
         * loses focus.
         */
        LaunchedEffect(Unit) {
            // The Unit key makes this run once when the sheet enters composition, not on each
            // recomposition.
            focusRequester.requestFocus()
        }
        /*
         * A transparent clickable view to consume touch events outside the
         * bottom sheet and dismiss it.
         */
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { dismiss() }
                .semantics(mergeDescendants = false) {
                    /*
                     * Marked as invisibleToUser just like a scrim behind a dialog.
                     */
                    invisibleToUser()
                }
        )
    }

    // The effect stays in composition only while an animation runs. When the animation ends, the
    // condition turns false and onDispose fires, so a fling that settles the sheet at POPPED leads
    // to a dismiss.
    if (!isTest && swipeableState.isAnimationRunning) {
        DisposableEffect(Unit) {
            /*
             * When disposed while animating, dismiss the sheet if it is
             * collapsed or popped.
             */
            onDispose {
                coroutineScope.launch {
                    // `currentValue` is the anchor the animation settled on; only the two lower
                    // anchors close the sheet.
                    when (swipeableState.currentValue) {
                        HuiBottomSheetState.COLLAPSED, HuiBottomSheetState.POPPED -> {
                            dismiss()
                        }
                        HuiBottomSheetState.EXPANDED -> {
                            /* no-op */
                        }
                    }
                }
            }
        }
    }

    // The outer box fills the screen below the status bar, with an extra top gap, so an expanded
    // sheet never reaches the top edge. It is also the element that takes focus.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(
                top = if (isCompactHeight()) {
                    // The top gap depends on whether the window has compact height.
                    HuiTheme.dimens.one
                } else {
                    HuiTheme.dimens.tripleHalf
                }
            )
            .focusRequester(focusRequester)
            .focusProperties {
                // Lets the box take the focus that the launched effect requests.
                canFocus = true
            }.focusable()
    ) {
        // Supplies `maxHeight`, which the anchors need, and pins the sheet to the bottom of the
        // outer box.
        BoxWithConstraints(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            val density = LocalDensity.current
            // Converted to pixels because the swipeable anchors and the offset work in pixels.
            val maxHeight = density.run {
                maxHeight.toPx()
            }
            // Each anchor is a downward offset. For example, with `maxHeight` at 800px, EXPANDED
            // is 0, COLLAPSED is 799 and POPPED is 800, so both lower anchors push a wrap-height
            // sheet fully off screen.
            val dismissAnchors = mapOf(
                0f to HuiBottomSheetState.EXPANDED, // EXPANDED
                maxHeight - 1f to HuiBottomSheetState.COLLAPSED, // COLLAPSED
                maxHeight to HuiBottomSheetState.POPPED // HIDDEN
            )

            // In test mode the caller's modifier is used unchanged, with no drag, offset or nested
            // scroll.
            val bottomSheetComposeModifier = if (isTest) {
                modifier
            } else {
                // `swipeable` updates the state, and the offset lambda reads it at layout time to
                // move the sheet down by the current swipe offset.
                modifier
                    .swipeable(
                        state = swipeableState,
                        anchors = dismissAnchors,
                        orientation = Orientation.Vertical
                    )
                    .offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
                    // Attach the custom nestedScrollConnection
                    .nestedScroll(rememberBottomSheetConnection(scrollState, swipeableState))
            }

            /*
             * The sheet itself is marked as a popup for accessibility services.
             */
            Box(
                modifier = bottomSheetComposeModifier
                    .semantics(mergeDescendants = false) {
                        // Tells accessibility services that the sheet is a popup, while the outer
                        // layer stays hidden from them.
                        popup()
                    }
            ) {
                // Clipping comes before the background so the fill follows the sheet shape.
                Column(
                    modifier = Modifier
                        .clip(HuiTheme.shapes.bottomSheet())
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(HuiTheme.colors.background.backgroundPrimary)
                ) {
                    // Lets bottom sheets inside `content` register with the same registry that
                    // `dismiss` asks.
                    CompositionLocalProvider(
                        LocalHuiBottomSheetDismissCallbackRegistry provides dismissCallbackRegistry
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Remembered without keys, so the connection is built once with the states from first composition;
 * note that the constructor takes the swipeable state first.
 */
@ExperimentalMaterialApi
@Composable
private fun rememberBottomSheetConnection(
    scrollState: ScrollState,
    swipeableState: SwipeableState<HuiBottomSheetState>
): NestedScrollConnection {
    return remember {
        BottomSheetConnection(
            swipeableState, scrollState
        )
    }
}
