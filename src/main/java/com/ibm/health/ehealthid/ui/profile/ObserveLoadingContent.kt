/*
 * Lets any ReactiveState receiver call ObserveLoading from composable code under one shared name.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.runtime.Composable
import com.ensody.reactivestate.ReactiveState
import com.ibm.health.ui.viewmodel.ObserveLoading

@Composable
internal fun ReactiveState<*>.observeLoadingContent() {
    ObserveLoading()
}
