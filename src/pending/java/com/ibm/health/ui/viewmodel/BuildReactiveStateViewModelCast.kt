package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.ReactiveState

internal object BuildReactiveStateViewModelCast : (Any?) -> ReactiveState {
    override fun invoke(value: Any?): ReactiveState {
        // Throws if value is null or not a ReactiveState; there is no fallback.
        return value as ReactiveState
    }
}
