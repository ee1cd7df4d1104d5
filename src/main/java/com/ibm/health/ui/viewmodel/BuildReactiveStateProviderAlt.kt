/*
 * Wraps an untyped provider as a factory of ReactiveState<ErrorEvents>, casting whatever it builds
 * from the view-model context.
 */
package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.android.BuildOnViewModelContext

internal class BuildReactiveStateProviderAlt(private val provider: (BuildOnViewModelContext) -> Any) :
    (BuildOnViewModelContext) -> ReactiveState<ErrorEvents> {
    override fun invoke(context: BuildOnViewModelContext): ReactiveState<ErrorEvents> {
        // Throws ClassCastException unless the provider returns a ReactiveState; the type argument
        // is not checked.
        return provider(context) as ReactiveState<ErrorEvents>
    }
}
