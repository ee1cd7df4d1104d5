package com.ibm.health.ui.compose.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.utils.isScreenReaderEnabled
import kotlinx.coroutines.CoroutineScope

/**
 * Helper for determining if the screen reader (e.g. talkback)
 * is enabled.
 *
 * The value is read once and remembered for the composition.
 * In test mode this always returns false.
 */
@Composable
fun composeIsScreenReaderEnabled() =
    if (LocalTestMode.current) false else remember { isScreenReaderEnabled() }

/**
 * Helper for retrieving a [ComposeDebouncedAccessibilityAnnouncer]
 */
@Composable
fun rememberDebouncedA11yAnnouncer(
    scope: CoroutineScope = rememberCoroutineScope(),
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    view: View = LocalView.current
): ComposeDebouncedAccessibilityAnnouncer {
    // Keyed on scope and owner only, so a change of view alone keeps the announcer built with the
    // earlier view.
    return remember(
        scope,
        owner
    ) {
        ComposeDebouncedAccessibilityAnnouncer(scope, owner, view)
    }
}

/**
 * Alternative helper for checking if the user enabled the screen reader.
 *
 * Returns a state that is updated by a touch exploration listener
 * while the composable is in the composition.
 */
@Composable
fun rememberIsScreenReaderEnabled(): State<Boolean> {
    val context = LocalContext.current
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Initial value is read once; the listener below keeps it updated.
    val enabledState = remember {
        mutableStateOf(manager.isTouchExplorationEnabled)
    }

    // Keyed on context, so the listener is moved to the new manager when the context changes.
    DisposableEffect(context) {
        val listener = AccessibilityManager.TouchExplorationStateChangeListener {
            // This reports touch exploration only, not whether any other accessibility service is
            // on.
            enabledState.value = it
        }

        manager.addTouchExplorationStateChangeListener(listener)
        // Removing the listener on dispose stops the manager from writing to this state after it
        // leaves the composition.
        onDispose {
            manager.removeTouchExplorationStateChangeListener(listener)
        }
    }

    return enabledState
}
