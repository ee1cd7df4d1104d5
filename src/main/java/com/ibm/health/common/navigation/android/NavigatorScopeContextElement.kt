/*
 * Exposes the current Navigator and StateFlowStore through coroutine context values, so suspend
 * code in a scope that carries them can look them up.
 */
package com.ibm.health.common.navigation.android

import com.ensody.reactivestate.ContextualVal
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.contextualStateFlowStore

/**
 * Reading this in a scope where no Navigator was set throws IllegalStateException.
 */
val ContextualNavigator = ContextualVal<Navigator>("ContextualNavigator") {
    error("ContextualNavigator missing in CoroutineScope")
}

suspend fun getStateFlowStoreFromContext(): StateFlowStore {
    return contextualStateFlowStore.get()
}

suspend fun getNavigatorFromContext(): Navigator {
    return ContextualNavigator.get()
}
