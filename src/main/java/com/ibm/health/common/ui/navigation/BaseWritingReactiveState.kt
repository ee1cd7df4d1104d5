/*
 * Reactive state that owns a loading counter and adds into it the counters of any child that
 * implements WriteLoading. Attaching it under a ReactiveState parent that lacks WriteLoading
 * fails.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.OnReactiveStateAttached
import com.ensody.reactivestate.OnReactiveStateAttachedTo
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.incrementFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

public open class BaseWritingReactiveState<out E : ErrorEvents>(
    scope: CoroutineScope,
) : BaseReactiveState<E>(scope), WriteLoading, OnReactiveStateAttached, OnReactiveStateAttachedTo {
    final override val writeLoading: MutableStateFlow<Int> = MutableStateFlow(0)

    override fun onReactiveStateAttached(child: ReactiveState<*>) {
        if (child is WriteLoading) {
            // Passing withLoading = null keeps this collecting coroutine itself from being counted
            // as loading.
            launch(withLoading = null) {
                writeLoading.incrementFrom(child.writeLoading)
            }
        }
    }

    override fun onReactiveStateAttachedTo(parent: Any) {
        // A parent that is not a ReactiveState always passes, and otherwise an
        // IllegalArgumentException is thrown.
        require(parent !is ReactiveState<*> || parent is WriteLoading) {
            "You must implement WriteLoading (e.g. extend BaseWritingReactiveState or BaseViewModel) " +
                "when using a BaseWritingReactiveState via childReactiveState()."
        }
    }
}
