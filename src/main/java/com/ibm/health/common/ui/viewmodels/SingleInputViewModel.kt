package com.ibm.health.common.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of a screen with one [input]: the [form] over it, whether it is valid, and its
 * value as the screen's [result].
 */
open class SingleInputViewModel<E : ErrorEvents>(
    scope: CoroutineScope,
    val input: InputState,
) : BaseReactiveState<E>(scope) {
    val form: InputForm = InputForm(listOf(input))

    /** Follows the input: true while it passes its validators (and is filled unless optional). */
    open val isValid: StateFlow<Boolean> = form.isValid

    val result: String
        get() = input.input.value
}
