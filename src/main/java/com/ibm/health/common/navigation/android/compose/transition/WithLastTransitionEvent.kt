/*
 * Decides whether the navigator's last change was a push or a pop by comparing the current screen
 * count with the count from the previous composition. It then passes that event to content both as
 * a parameter and through LocalLastTransitionEvent.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState

val LocalLastTransitionEvent = compositionLocalOf { TransitionEvent.Push }

@Composable
fun NavigatorState.WithLastTransitionEvent(
    content: @Composable (TransitionEvent) -> Unit
) {
    // Kept across recreation by rememberSaveable. For example, a saved count of 3 with 2 screens
    // now gives Pop, while 3 or 4 screens give Push.
    val screenCount = rememberSaveable { mutableIntStateOf(screens.size) }
    val currentScreenCount = screens.size
    // Fewer screens than during the last composition means a screen was popped.
    val lastTransitionEvent =
        if (currentScreenCount < screenCount.intValue) TransitionEvent.Pop else TransitionEvent.Push

    CompositionLocalProvider(
        LocalLastTransitionEvent provides lastTransitionEvent,
        content = {
            content(lastTransitionEvent)
        }
    )
    // Updated only after content is composed, so this pass still compares against the old count.
    screenCount.intValue = currentScreenCount
}
