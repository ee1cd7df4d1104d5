/*
 * Gives each navigator a NavigatorScreenSaveState wrapping the SaveableStateHolder from
 * LocalNavigatorStateHolder, which throws if no provider sets it. The wrapper is remembered across
 * recompositions and receives the current navigator state on each one.
 */
package com.ibm.health.common.navigation.android.compose.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalNavigatorStateHolder =
    staticCompositionLocalOf<SaveableStateHolder> {
        error("LocalNavigatorStateHolder not initialized")
    }

@Composable
internal fun rememberNavigatorScreenSaveState(
    key: String,
    disposeBehavior: NavigatorDisposeBehavior,
    state: NavigatorState
): NavigatorScreenSaveState {
    val wrappedStateHolder = LocalNavigatorStateHolder.current
    // Built once, so later key or disposeBehavior values are ignored.
    val stepHolder =
        remember {
            NavigatorScreenSaveState(
                navigatorKey = key,
                wrappedStateHolder = wrappedStateHolder,
                disposeBehavior = disposeBehavior
            )
        }
    stepHolder.setState(state)
    return stepHolder
}
