/*
 * Composable helpers create a ScreenLauncher from a ScreenNavigator, keyed by a subtree id that
 * defaults to a composition-unique id. Each launcher is remembered per subtree and disposed when
 * it leaves composition or is replaced.
 */
package com.ibm.health.common.navigation.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

import com.ibm.health.common.navigation.android.compose.navigator.compositionUniqueId
import com.ibm.health.common.ui.navigation.ScreenLauncher
import com.ibm.health.common.ui.navigation.ScreenNavigator

/**
 * A null subtree falls back to compositionUniqueId() before delegating to launcher.
 */
@Composable
private fun <T> ScreenNavigator<*>.realLauncher(
    subtree: String? = null,
    block: (T) -> Unit,
): ScreenLauncher<T> =
    launcher(subtree ?: compositionUniqueId(), block)

@Composable
public fun <T> ScreenNavigator<*>.launcher(
    subtree: String = compositionUniqueId(),
    block: (T) -> Unit,
): ScreenLauncher<T> {
    // Only a changed subtree builds a new launcher; a new block alone keeps the existing one.
    val launcher = remember(subtree) {
        internalLauncher(subtree, block)
    }
    // Keyed on the launcher, so a replaced launcher is disposed along with its effect.
    DisposableEffect(launcher) {
        onDispose {
            launcher.dispose()
        }
    }
    return launcher
}
