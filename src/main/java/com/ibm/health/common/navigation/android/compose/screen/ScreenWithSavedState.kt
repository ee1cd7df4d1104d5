/*
 * Renders a Voyager screen inside the receiver's SaveableState block, keyed by saveStateKey, and
 * stops drawing its content once the saved-state registry owner's lifecycle reaches DESTROYED.
 */
package com.ibm.health.common.navigation.android.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import cafe.adriel.voyager.core.screen.Screen
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorScreenSaveState

@Composable
fun NavigatorScreenSaveState.ScreenWithSavedState(
    saveStateKey: String,
    screen: Screen,
) {
    SaveableState(saveStateKey, screen) {
        val owner = LocalSavedStateRegistryOwner.current
        // currentStateAsState is observed state, so a lifecycle change recomposes this block and
        // drops the content on destruction.
        if (owner.lifecycle.currentStateAsState().value != Lifecycle.State.DESTROYED)
            screen.Content()
    }
}
