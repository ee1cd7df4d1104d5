/*
 * Composable that calls ObserveLoading on the given ReactiveState and does nothing else.
 */
package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState

@Composable
internal fun BuildReactiveStateObserve(viewModel: ReactiveState<ErrorEvents>) {
    viewModel.ObserveLoading()
}
