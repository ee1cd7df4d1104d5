/*
 * Composable that only calls ObserveLoading on the given view model within the caller's
 * composition.
 */
package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.BaseViewModel

@Composable
internal fun BaseBuildObserveLoading(viewModel: BaseViewModel<*>) {
    viewModel.ObserveLoading()
}
