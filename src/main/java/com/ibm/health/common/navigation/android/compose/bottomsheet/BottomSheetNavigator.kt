/*
 * Shows the current screen's bottom-sheet screens in a modal sheet above the given content. The
 * navigator's bottom-sheet state for the current screen is collected, and a keyed effect animates
 * the sheet open or closed to match it. Dismissals started by the user, by swiping the sheet to
 * hidden or by tapping the scrim, first ask the dismiss callback registry and pop the navigator's
 * bottom sheets only when it answers Continue. A flag tells those dismissals apart from hides the
 * effect starts itself, so a programmatic hide never consults the registry or pops again.
 * Composition locals pass the state, the registry and the scroll flag down to the sheet content.
 */
package com.ibm.health.common.navigation.android.compose.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.navigation.android.SheetPaneNavigation
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigatorType
import com.ibm.health.common.navigation.android.compose.bottomSheetNavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.LocalCurrentScreen
import com.ibm.health.common.navigation.android.compose.navigator.LocalNavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.Navigator
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.navigation.android.compose.navigator.currentOrThrow
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheetDismissCallbackRegistry
import com.ibm.health.ui.compose.component.bottomsheet.HuiScrim
import com.ibm.health.ui.compose.component.bottomsheet.LocalHuiBottomSheetDismissCallbackRegistry
import com.ibm.health.ui.compose.component.bottomsheet.LocalHuiBottomSheetIsScrolledAtTop
import com.ibm.health.ui.compose.component.button.LocalIsInitialBottomSheet
import com.ibm.health.ui.compose.theme.HuiTheme

import kotlinx.coroutines.launch

/**
 * The Bottom Sheet navigator.
 *
 * Shows the bottom sheet screens of the current screen in a modal sheet above [content].
 *
 * @param modifier the [Modifier] to be applied to the sheet layout
 * @param scrimColor the color of the scrim that is drawn over [content] while the sheet is visible
 * @param sheetElevation the elevation of the sheet
 * @param sheetContent the content of the sheet
 * @param content the content displayed behind the sheet
 */
@Composable
public fun BottomSheetNavigator(
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.28f),
    sheetElevation: Dp = 0.dp,
    sheetContent: @Composable () -> Unit = { BottomSheetContent() },
    content: @Composable () -> Unit
) {
    val currentScreen = LocalCurrentScreen.currentOrThrow
    val navigator = LocalNavigator.current as ComposeNavigator
    val navigatorState = navigator
        .bottomSheetNavigatorState(currentScreen)
        .collectAsState()
        .value
    // Counts navigator items of either sheet kind, so a stack with one or zero such entries makes
    // the shown sheet the initial one (count 1 gives true, count 2 gives false).
    val bottomSheetItems = navigator
        .items
        .filter { it is ComposeBottomSheetNav || it is SheetPaneNavigation }
    val isInitialBottomSheet = bottomSheetItems.count() <= 1

    val registry = remember { HuiBottomSheetDismissCallbackRegistry() }
    // Keyed on the navigator so the lambda is rebuilt when a different navigator instance is
    // provided; both the swipe and the scrim dismissal paths call it.
    val hideBottomSheet: () -> Unit = remember(navigator) {
        {
            navigator.popBottomSheets()
        }
    }
    val density = LocalDensity.current
    // True only while the effect below runs its own hide, letting confirmValueChange skip the
    // registry for that transition.
    val sheetStateChangeInProgress = remember { mutableStateOf(false) }
    // Remembered without keys, so the state is created once with the density of the first
    // composition; isSkipHalfExpanded leaves only Hidden and Expanded as resting values.
    val sheetState = remember {
        ModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            density,
            confirmValueChange = {
                Lumber.d { "State changed: $it; track: ${sheetStateChangeInProgress.value}" }
                if (it == ModalBottomSheetValue.Hidden && !sheetStateChangeInProgress.value) {
                    // Returning false here vetoes the move to Hidden, so the sheet stays open when
                    // a registered callback does not answer Continue.
                    if (registry.onDismiss() == Continue) {
                        hideBottomSheet()
                        true
                    } else false
                } else true
            },
            isSkipHalfExpanded = true
        )
    }
    // Filled by the sheet content's onGloballyPositioned and read by the background drawn under
    // the sheet; null until the sheet has been laid out once.
    val bottomSheetsCoordinates = remember {
        mutableStateOf<LayoutCoordinates?>(null)
    }
    val scope = rememberCoroutineScope()
    LaunchedEffect(navigatorState) {
        Lumber.d { "$currentScreen | State: $navigatorState, ${sheetState.hashCode()}" }
        // The job belongs to the remembered composable scope, so a restart of this effect on a new
        // state does not cancel an animation already in flight.
        scope.launch {
            // An empty screen list counts as no visible sheet and leads to a hide.
            val hasVisibleSheet = navigatorState.screens.any { it !is HiddenBottomSheetScreen }
            // Checking the target value skips a hide when the sheet is already hidden or heading
            // there.
            if (!hasVisibleSheet && sheetState.targetValue != ModalBottomSheetValue.Hidden) {
                // The finally block clears the flag even when hide() is cancelled or throws,
                // otherwise later user swipes would bypass the registry.
                try {
                    sheetStateChangeInProgress.value = true
                    sheetState.hide()
                } finally {
                    sheetStateChangeInProgress.value = false
                }
            }
            // Show only when the sheet is not already expanding or expanded, avoiding a repeated
            // animation for each new state with visible screens.
            if (hasVisibleSheet && sheetState.targetValue != ModalBottomSheetValue.Expanded) {
                sheetState.show()
            }
        }
    }
    // Passed down through a composition local; when it becomes false the sheet's drag gestures are
    // turned off, so scrolling inner content does not drag the sheet.
    val isContentScrolledToTop = remember { mutableStateOf(true) }
    Navigator(navigatorState) {
        CompositionLocalProvider(
            LocalIsInitialBottomSheet provides isInitialBottomSheet,
            LocalNavigatorState provides navigatorState,
            LocalHuiBottomSheetDismissCallbackRegistry provides registry,
            LocalHuiBottomSheetIsScrolledAtTop provides isContentScrolledToTop
        ) {
            // The layout's own scrim is disabled and its sheet background made transparent;
            // HuiScrim and the background below the sheet are drawn in the content box instead.
            ModalBottomSheetLayout(
                sheetContent = {
                    Box(
                        modifier = Modifier.onGloballyPositioned {
                            bottomSheetsCoordinates.value = it
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The sheet's coordinates are used for the background drawn below the sheet
                        CompositionLocalProvider(
                            LocalNavigatorType provides NavigatorType.BOTTOMSHEET
                        ) {
                            // Provides the bottom-sheet navigator type only to the sheet's
                            // content, not to the content behind it.
                            sheetContent()
                        }
                    }
                },
                modifier = modifier,
                sheetState = sheetState,
                sheetGesturesEnabled = isContentScrolledToTop.value,
                sheetShape = HuiTheme.shapes.bottomSheet(),
                sheetElevation = sheetElevation,
                sheetBackgroundColor = Color.Transparent,
                scrimColor = Color.Unspecified,
                content = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        BottomSheetContentBehind(sheetState) { content() }
                        // Gets the color, a tap action that goes through the same registry check
                        // as a swipe, and whether the sheet's target is anything but Hidden.
                        HuiScrim(
                            scrimColor,
                            {
                                if (registry.onDismiss() == Continue) {
                                    hideBottomSheet()
                                }
                            },
                            sheetState.targetValue != ModalBottomSheetValue.Hidden
                        )
                        // Composed last in the box, so it draws above both the content and the
                        // scrim, using the sheet's coordinates recorded during layout.
                        AdditionSheetBottomBackground(sheetState, bottomSheetsCoordinates.value)
                    }
                }
            )
        }
    }
}
