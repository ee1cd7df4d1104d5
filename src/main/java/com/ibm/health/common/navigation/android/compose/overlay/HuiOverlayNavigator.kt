/*
 * Layers an overlay navigation stack over a screen's content. The content is drawn first inside a
 * Box, and a nested Navigator follows it. That Navigator is built from the overlay state that the
 * parent ComposeNavigator returns for the current screen, so the overlays follow that state as it
 * changes.
 */
package com.ibm.health.common.navigation.android.compose.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigatorType
import com.ibm.health.common.navigation.android.compose.overlayNavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.CurrentScreen
import com.ibm.health.common.navigation.android.compose.navigator.LocalCurrentScreen
import com.ibm.health.common.navigation.android.compose.navigator.Navigator
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorDisposeBehavior
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorScreenSaveState
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.navigation.android.compose.navigator.currentOrThrow

@Composable
public fun HuiOverlayNavigator(
    behavior: NavigatorDisposeBehavior = NavigatorDisposeBehavior(),
    content: @Composable () -> Unit = {},
    contentInFrontOfOverlays: @Composable (overlayNavigator: NavigatorScreenSaveState) -> Unit = {},
) {
    // This must run inside a screen that provides LocalCurrentScreen, because the overlay state is
    // requested for that exact screen.
    val currentScreen = LocalCurrentScreen.currentOrThrow
    // The cast throws a ClassCastException if the provided navigator is not a ComposeNavigator,
    // because overlayNavigatorState is called on that type.
    val navigator = LocalNavigator.current as ComposeNavigator
    Box {
        // Draw underlying content
        content()

        // Compose the overlay navigator on top of the content
        val overlayNavigatorState =
            navigator.overlayNavigatorState(currentScreen).collectAsState().value

        // collectAsState recomposes this block whenever the overlay state emits, so Navigator
        // always receives the newest value, while behavior is passed through unchanged.
        Navigator(overlayNavigatorState, behavior) { overlayNavigator ->
            CompositionLocalProvider(LocalNavigatorType provides NavigatorType.OVERLAY) {
                // Screens composed here read NavigatorType.OVERLAY, which lets them tell that they
                // sit in the overlay stack.
                CurrentScreen()
            }
            // This runs after CurrentScreen and outside the OVERLAY provider, so it reads the
            // outer navigator type and receives the overlay navigator to act on.
            contentInFrontOfOverlays(overlayNavigator)
        }
    }
}
