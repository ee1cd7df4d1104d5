/*
 * Tracks nested screen flows on top of a Navigator by storing each flow's starting back stack size
 * in a persisted list, so the reported entry count is relative to the innermost flow.
 * startScreenFlow pushes that size, runs the block with the navigator's mutex, the navigator and
 * the state store in context, then removes the entry. registerNavigator rewinds the navigator to
 * the outermost flow's start once. close waits for inUse to reach zero, then finishes or pops.
 */
package com.ibm.health.ui.navigation

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.contextualStateFlowStore
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.getData
import com.ensody.reactivestate.replace
import com.ensody.reactivestate.android.onceStateAtLeast
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.NavigatorType
import com.ibm.health.common.navigation.android.ContextualNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

internal class DefaultScreenFlowNavigator(
    override val navigator: Navigator,
    private val stateFlowStore: StateFlowStore,
) : ScreenFlowNavigator {
    private var isInitialized = false

    override val backStackEntryCount: StateFlow<Int> by lazy {
        derived {
            val rootStackSize = get(navigator.backStackEntryCount)
            // With no active flow, or a flow that recorded null, this is 0; root 5 and last entry
            // 3 gives 2.
            val parentBackStackSize = get(screenFlowState).lastOrNull() ?: 0
            rootStackSize - parentBackStackSize
        }
    }

    /**
     * Zero means idle; close replaces it with null, which marks the navigator closed.
     */
    override val inUse = MutableStateFlow<Int?>(0)

    val screenFlowState by stateFlowStore.getData<List<Int?>>(emptyList())

    override suspend fun <R> start(block: suspend () -> R): R =
        super<ScreenFlowNavigator>.start(block)

    fun registerNavigator() {
        // Initialize the state if screen flows were active before registerNavigator was called
        if (screenFlowState.value.isNotEmpty() && !isInitialized) {
            // The first entry is the outermost flow; null means it began with an empty fragment
            // stack.
            when (val stackLevel = screenFlowState.value.first()) {
                null -> navigator.clear()
                0 -> navigator.popAll()
                else -> when (navigator.type) {
                    NavigatorType.FRAGMENT -> {
                        // For level 2 this is the entry at index 1; flag 0 keeps that entry and
                        // pops everything above it.
                        val id = navigator.fragmentManager.getBackStackEntryAt(stackLevel - 1).id
                        navigator.fragmentManager
                            .popBackStack(id, 0)
                    }
                    NavigatorType.COMPOSE -> {
                        // With 5 entries and level 2 this pops 3 times.
                        repeat(navigator.backStackEntryCount.value - stackLevel) {
                            navigator.pop()
                        }
                    }
                }
            }
        }
        // Set even when nothing was restored, so the rewind runs at most once.
        isInitialized = true
    }

    override suspend fun <T> startScreenFlow(block: suspend Navigator.() -> T): T {
        // Record the back stack size at the start of this screen flow.
        val backStackSize = when (navigator.type) {
            // Null when the stack is empty and no fragment is shown.
            NavigatorType.FRAGMENT -> navigator.fragmentManager.let { fragmentManager ->
                fragmentManager.backStackEntryCount.takeIf { it > 0 || fragmentManager.fragments.isNotEmpty() }
            }
            NavigatorType.COMPOSE -> navigator.backStackEntryCount.value
        }
        screenFlowState.replace { it + backStackSize }

        return try {
            navigator.mutex.addToContext {
                ContextualNavigator.with(navigator) {
                    contextualStateFlowStore.with(stateFlowStore) {
                        navigator.block()
                    }
                }
            }
        } catch (exception: Throwable) {
            // Dropping on both failure and success keeps pushes and removals paired.
            screenFlowState.replace { it.dropLast(1) }
            throw exception
        }.also {
            screenFlowState.replace { it.dropLast(1) }
        }
    }

    override fun close(block: () -> Unit) {
        navigator.scope.launch {
            // Claims the navigator only from 0; otherwise it waits for 0 or null and retries.
            while (inUse.value != null && !inUse.compareAndSet(expect = 0, update = null)) {
                inUse.first { it == null || it == 0 }
            }
            // Wait until the lifecycle owner is resumed
            val owner = navigator.state.filterNotNull().mapLatest { state ->
                val lifecycleOwner = state.lifecycleOwner
                // mapLatest abandons the wait if the navigator state changes.
                lifecycleOwner.onceStateAtLeast(Lifecycle.State.RESUMED, true) {
                    state.lifecycleOwner
                }
            }.first()
            block()
            if (owner is Activity) {
                owner.finish()
                // Zero resources suppress the finish animation.
                owner.overridePendingTransition(0, 0)
            } else {
                navigator.pop()
            }
        }
    }
}
