/*
 * Composable that only calls ObserveLoading on the given BaseViewModel, within the caller's
 * composition.
 */
package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.BaseViewModel

@Composable
internal fun BuildViewModelObserveLoading(viewModel: BaseViewModel<*>) {
    viewModel.ObserveLoading()
}
