/*
 * Composable that invokes the supplied composable effect with the given state, in place, each time
 * it composes.
 */
package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState

@Composable
internal fun BuildReactiveStateEffect(
    state: ReactiveState<ErrorEvents>,
    observeLoadingEffect: @Composable (ReactiveState<ErrorEvents>) -> Unit
) {
    observeLoadingEffect(state)
}
