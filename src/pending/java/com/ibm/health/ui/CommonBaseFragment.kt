package com.ibm.health.ui

import androidx.fragment.app.Fragment
import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * The fragment's navigator and the state store go into the scope's context, so view models running
 * in that scope can reach both.
 */
fun Fragment.buildViewModelContextScope(scope: CoroutineScope, stateFlowStore: StateFlowStore): CoroutineScope {
    return scope + ViewModelScopeContextElement(navigator = findNavigator(), stateFlowStore = stateFlowStore)
}
