/*
 * Disposes the saved state of screens dropped from the stack: on each screen-list change, previous
 * screens whose keys are missing from the newest list are disposed.
 */
package com.ibm.health.common.navigation.android.compose.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Disposable effect that will be used to clean up the state holder.
 */
@Composable
internal fun StepDisposableEffect(
    navigatorState: NavigatorState,
    navigatorScreenSaveState: NavigatorScreenSaveState
) {
    val currentSteps = navigatorState.screens
    // Lets onDispose see the newest screens rather than the captured ones.
    val latestNavigatorState = rememberUpdatedState(navigatorState)
    DisposableEffect(currentSteps) {
        onDispose {
            val keys = latestNavigatorState.value.screens.map { it.key }
            currentSteps
                .filter { it.key !in keys }
                .forEach { navigatorScreenSaveState.dispose(it) }
        }
    }
}
