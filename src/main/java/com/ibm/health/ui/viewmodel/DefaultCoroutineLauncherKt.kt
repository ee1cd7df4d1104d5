@file:JvmName("DefaultCoroutineLauncherKt")

package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.CoroutineLauncher
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.contextualLoading
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.ui.compose.utils.LocalTestMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.plus

/**
 * Default coroutine launcher from the compose context.
 */
val defaultCoroutineLauncher: CoroutineLauncher
    @Composable
    get() = when {
    // In test mode the launcher runs on the composition's scope with its own loading state.
    LocalTestMode.current -> DefaultCoroutineLauncher(
        rememberCoroutineScope() + ContextualValRoot() + contextualLoading.valued { MutableStateFlow(0) },
    )
    else -> {
        // Outside test mode a screen must be in the composition: checkNotNull throws
        // IllegalStateException when no current screen info is provided, and the cast throws
        // ClassCastException when that screen does not implement ErrorEvents.
        val screen = checkNotNull(LocalCurrentHuiScreenInfo.current).screen as ErrorEvents
        // Errors of the launcher are forwarded to the current screen.
        buildReactiveState(screen) { DefaultCoroutineLauncher(scope) }
    }
}
