package com.ibm.health.common.navigation.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.logging.d
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.navigation.android.compose.bottomsheet.HiddenBottomSheetScreen
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Returns the root screens of this navigator's [NavigatorState]. The state is remembered as a
 * [StateFlow], so reading this doesn't trigger recomposition by itself.
 */
@Composable
public fun ComposeNavigator.rootNavigatorState(): StateFlow<NavigatorState> {
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the flow is built once. Its collection runs in the composition
    // scope and stops when that scope is cancelled.
    return remember {
        navigatorState.rootNavigatorState(scope)
    }
}

internal fun StateFlow<NavigatorState>.rootNavigatorState(
    scope: CoroutineScope,
): StateFlow<NavigatorState> {
    fun filter(state: NavigatorState) =
        state.copy(state.screens.filter { it.type == NavigatorType.ROOT })

    // The initial value is computed synchronously from the current state, so readers see the
    // filtered screens before the debounced flow first emits.
    return derived { filter(get(this@rootNavigatorState)) }
        .debounce(ComposeNavigator.NAVIGATION_DEBOUNCE)
        .onEach {
            Lumber.d { "NavigationState: $it" }
        }
        .stateIn(scope, SharingStarted.Eagerly, filter(value))
}

/**
 * Returns the [NavigatorState] for the bottom sheet navigator. The state is remembered as a
 * [StateFlow], so reading this doesn't trigger recomposition by itself.
 *
 * @param item A root navigation item. The bottom sheet state will only be found for this item's
 * subtree.
 */
@Composable
public fun ComposeNavigator.bottomSheetNavigatorState(
    item: NavigationItem,
): StateFlow<NavigatorState> {
    val scope = rememberCoroutineScope()
    return remember(item) {
        navigatorState.bottomSheetNavigatorState(scope, item)
    }
}

internal fun StateFlow<NavigatorState>.bottomSheetNavigatorState(
    scope: CoroutineScope,
    item: NavigationItem,
): StateFlow<NavigatorState> {
    /*
     * Only VoyagerScreens whose unwrapped destination is a ComposeBottomSheetNav count as bottom
     * sheets.
     */
    fun bottomSheetScreens(state: NavigatorState) =
        state.subState(item).screens
            .filterIsInstance<VoyagerScreen>()
            .filter { it.composeDestination.unwrap() is ComposeBottomSheetNav }
            .ifEmpty { listOf(HiddenBottomSheetScreen()) } // Define default when none were found
            .let { state.copy(it) }

    return derived { bottomSheetScreens(get(this@bottomSheetNavigatorState)) }
        .debounce(ComposeNavigator.NAVIGATION_DEBOUNCE)
        .stateIn(scope, SharingStarted.Eagerly, bottomSheetScreens(value))
}

/**
 * Returns the [NavigatorState] for the overlay navigator. This is similar to
 * [rootNavigatorState], but for overlays instead.
 */
@Composable
public fun ComposeNavigator.overlayNavigatorState(
    item: NavigationItem,
): StateFlow<NavigatorState> = remember(item) {
    // Not debounced, unlike the root and bottom sheet states, so every change shows up at once.
    navigatorState.overlayNavigatorState(item)
}

internal fun StateFlow<NavigatorState>.overlayNavigatorState(
    item: NavigationItem,
): StateFlow<NavigatorState> = derived {
    val state = get(this@overlayNavigatorState)
    val screens = state.subState(item).screens.filterIsInstance<VoyagerScreen>().run {
        // Find the last element that isn't an overlay. Then take the next elements after that
        val index = indexOfLast { it.type != NavigatorType.OVERLAY }
        when {
            // No non-overlay screen exists, so every screen counts as an overlay. [X, OVERLAY,
            // OVERLAY] gives index 0 and keeps the two overlays.
            index < 0 -> toList()
            else -> drop(index + 1)
        }
    }.ifEmpty { listOf(EmptyScreen(type = NavigatorType.OVERLAY)) }
    state.copy(screens)
}

internal fun NavigatorState.subState(rootItem: NavigationItem): NavigatorState {
    // indexOf matches by equality and takes the first occurrence.
    val index = screens.indexOf(rootItem)
    if (index < 0) {
        // The root item isn't part of this state, so its subtree is empty
        return copy(emptyList())
    }
    // Find all elements up until the next root screen
    return copy(screens.drop(index + 1).takeWhile { it.type != NavigatorType.ROOT })
}
