package com.ibm.health.common.navigation.android.compose.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.lifecycle.LocalNavigatorScreenLifecycleProvider
import cafe.adriel.voyager.core.lifecycle.MultipleProvideBeforeScreenContent
import cafe.adriel.voyager.core.screen.Screen

/**
 * Keeps the saveable state of the screens of one navigator ([navigatorKey]) in [wrappedStateHolder],
 * under keys made from the navigator key and the screen's key. The state of a screen removed from
 * the stack is dropped ([dispose]) when [disposeBehavior] disposes steps.
 */
class NavigatorScreenSaveState internal constructor(
    private val navigatorKey: String,
    private val wrappedStateHolder: SaveableStateHolder,
    private val disposeBehavior: NavigatorDisposeBehavior,
) {
    private var state: NavigatorState? = null
    private val usedKeys = mutableMapOf<String, MutableSet<String>>()

    internal fun setState(state: NavigatorState) {
        this.state = state
    }

    /** Shows [content] with the saveable state kept for [screen] under [key]. */
    @OptIn(InternalVoyagerApi::class)
    @Composable
    fun SaveableState(key: String, screen: Screen, content: @Composable () -> Unit) {
        val stateKey = "$navigatorKey:${screen.key}:$key"
        usedKeys.getOrPut(screen.key) { mutableSetOf() } += stateKey
        wrappedStateHolder.SaveableStateProvider(stateKey) {
            // Each screen gets the lifecycle, view model store and saved state of its own owners.
            val lifecycleProvider = LocalNavigatorScreenLifecycleProvider.current
            val providers = remember(screen.key) { lifecycleProvider?.provide(screen).orEmpty() }
            MultipleProvideBeforeScreenContent(
                providers,
                { suffix, inner -> wrappedStateHolder.SaveableStateProvider("$stateKey:$suffix", inner) },
                content,
            )
        }
    }

    /** Drops the saved state of [screen], which left the stack. */
    fun dispose(screen: NavigationItem) {
        if (!disposeBehavior.disposeSteps) return
        if (state?.screens?.any { it.key == screen.key } == true) return
        usedKeys.remove(screen.key)?.forEach { wrappedStateHolder.removeState(it) }
    }
}
