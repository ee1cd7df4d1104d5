package com.ibm.health.ehealthid.ui.profile

import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.android.BuildOnViewModelContext

/**
 * Wraps a provider that builds a [ReactiveState] from a [BuildOnViewModelContext]
 * and forwards each invocation to it.
 */
internal class BuildReactiveStateProvider(
    private val provider: (BuildOnViewModelContext) -> ReactiveState<*>
) : (BuildOnViewModelContext) -> ReactiveState<*> by provider
