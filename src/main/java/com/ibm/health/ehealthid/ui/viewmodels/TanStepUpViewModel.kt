/*
 * Wraps a single TAN input in a form and offers its text as the step-up result. The form's
 * isAnyFilled is offered as validity, so a filled field counts as valid.
 */
package com.ibm.health.ehealthid.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.interop.returnIfIsValid
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * codeScanned is only stored and exposed here, and nothing in this class reads it.
 */
class TanStepUpViewModel(
    scope: CoroutineScope,
    val tan: InputState,
    val codeScanned: StateFlow<Boolean>,
) : BaseReactiveState<ErrorEvents>(scope), ValidResultOwner<String> {
    val form = InputForm(listOf(tan))
    override val result: String
        get() = returnIfIsValid(tan.input.value)
    override val isValid: StateFlow<Boolean>
        get() = form.isAnyFilled
}
