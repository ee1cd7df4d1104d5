/*
 * Composable that triggers the view model's ObserveLoading for any ReactiveState view model it is
 * given.
 */
package com.ibm.health.ui.navigation

import androidx.compose.runtime.Composable
import com.ensody.reactivestate.ReactiveState
import com.ibm.health.ui.viewmodel.ObserveLoading

@Composable
private fun <VM : ReactiveState<*>> ComposableContent(
    viewModel: VM,
) {
    viewModel.ObserveLoading()
}
