/*
 * Hosts a navigation stack in Compose. Navigator publishes the given NavigatorState and a
 * remembered NavigatorScreenSaveState through composition locals, then runs its content, which is
 * CurrentScreen by default. CurrentScreen reads both locals back, so it must run inside Navigator.
 * It renders only the top screen, inside a saveable-state scope.
 */
package com.ibm.health.common.navigation.android.compose.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * 36 is the largest radix Int.toString accepts, which gives the shortest key text.
 */
private const val MaxSupportedRadix = 36

val LocalNavigatorScreenSaveState =
    staticCompositionLocalOf<NavigatorScreenSaveState?> {
        null
    }

val LocalNavigatorState =
    staticCompositionLocalOf<NavigatorState?> {
        null
    }

val LocalCurrentScreen =
    staticCompositionLocalOf<NavigationItem?> {
        null
    }


/**
 * Turns a missing provider into an IllegalStateException instead of a null, so callers outside
 * Navigator fail at once.
 */
val <T : Any> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @Composable
    get() = current ?: throw IllegalStateException("CompositionLocal is null")

@Composable
fun CurrentScreen() {
    val screenSaveState = LocalNavigatorScreenSaveState.currentOrThrow
    val screen = LocalNavigatorState.currentOrThrow.screens.lastOrNull()
    // An empty stack renders nothing.
    screen?.let {
        screenSaveState.SaveableState("currentScreen", it) {
            it.Content()
        }
    }
}

@Composable
fun Navigator(
    state: NavigatorState,
    behavior: NavigatorDisposeBehavior = NavigatorDisposeBehavior(),
    key: String = compositionUniqueId(),
    content: @Composable (NavigatorScreenSaveState) -> Unit = { CurrentScreen() },
) {
    // An empty key is rejected with IllegalArgumentException before anything is provided.
    require(key.isNotEmpty()) { "Navigator key can't be empty" }

    CompositionLocalProvider(
        LocalNavigatorState provides state
    ) {
        val navigatorScreenSaveState = rememberNavigatorScreenSaveState(key, behavior, state)
        CompositionLocalProvider(
            LocalNavigatorScreenSaveState provides navigatorScreenSaveState,
        ) {
            if (behavior.disposeSteps) {
                StepDisposableEffect(state, navigatorScreenSaveState)
            }

            content(navigatorScreenSaveState)
        }
    }
}

// Key derived from the composite key hash of the current position in the composition.
@Composable
fun compositionUniqueId(): String {
    return currentCompositeKeyHash.toString(MaxSupportedRadix)
}
