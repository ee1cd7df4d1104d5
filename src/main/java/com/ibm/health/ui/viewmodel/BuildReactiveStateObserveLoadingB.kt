/*
 * Composable that only calls ObserveLoading on the given ReactiveState, within the caller's
 * composition.
 */
package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState

@Composable
internal fun BuildReactiveStateObserveLoadingB(viewModel: ReactiveState<ErrorEvents>) {
    viewModel.ObserveLoading()
}
