/*
 * Builds a BaseViewModel in two steps. First, provideContext combines the view-model context's
 * scope and state store with the held navigator into a context object. Then provider builds the
 * view model from that object.
 */
package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.triggerOnInit
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

internal class BuildViewModelBaseProvider(
    private val provider: (Any) -> Any,
    private val provideContext: (CoroutineScope, StateFlowStore, ScreenNavigator<*>) -> Any,
    private val screenNavigator: ScreenNavigator<*>
) : (BuildOnViewModelContext) -> BaseViewModel<*> {
    override fun invoke(context: BuildOnViewModelContext): BaseViewModel<*> {
        // The result must be a BaseViewModel, or the cast throws before any init runs.
        val viewModel = provider(
            provideContext(context.scope, context.stateFlowStore, screenNavigator)
        ) as BaseViewModel<*>
        // Runs the init hook on each freshly built instance before it is returned.
        viewModel.triggerOnInit()
        return viewModel
    }
}
