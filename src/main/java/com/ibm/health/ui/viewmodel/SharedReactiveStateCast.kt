/*
 * Casts a value to ReactiveState<ErrorEvents>; null or another type throws, but the erased
 * ErrorEvents argument goes unchecked.
 */
package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState

internal object SharedReactiveStateCast : (Any?) -> ReactiveState<ErrorEvents> {
    override fun invoke(value: Any?): ReactiveState<ErrorEvents> {
        return value as ReactiveState<ErrorEvents>
    }
}
