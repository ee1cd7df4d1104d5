/*
 * Packs a coroutine scope, state store and navigator into a ViewModelContext, matching the
 * three-argument provideContext shape that BuildViewModelBaseProvider takes.
 */
package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.StateFlowStore
import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.common.ui.navigation.ViewModelContext
import kotlinx.coroutines.CoroutineScope

internal object BuildViewModelContextFactory :
    (CoroutineScope, StateFlowStore, ScreenNavigator<*>) -> ViewModelContext<*> {
    override fun invoke(
        scope: CoroutineScope, stateFlowStore: StateFlowStore, screenNavigator: ScreenNavigator<*>
    ): ViewModelContext<*> {
        // Through erasure, the cast to ScreenNavigator<Any?> only checks for ScreenNavigator, so
        // it cannot fail for the declared argument type.
        @Suppress("UNCHECKED_CAST")
        return ViewModelContext(
            scope, stateFlowStore, screenNavigator as ScreenNavigator<Any?>
        )
    }
}
