/*
 * Holds the state for a double-entry form: a first field checked by the caller's predicate and a
 * confirmation field checked against it. Both are grouped into one form whose fill state is
 * exposed as isValid and whose first value is the result.
 */
package com.ibm.health.ui.inputscreens

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.interop.returnIfIsValid
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.confirmationInputStateValidator
import com.ibm.health.common.utils.UiString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ConfirmedInputViewModel(
    scope: CoroutineScope,
    validator: (String) -> Boolean,
    firstInputErrorId: UiString,
    confirmationInputIsEmptyErrorId: UiString,
    notMatchingInputsErrorId: UiString,
) : BaseReactiveState<ErrorEvents>(scope),
    ValidResultOwner<String> {

    /**
     * Turns the boolean predicate into an error: true gives null, meaning no error, and false
     * gives firstInputErrorId.
     */
    val firstInput: InputState = InputState(validator = {
        validator(it)
            .let { isValid ->
                if (isValid) {
                    null
                } else {
                    firstInputErrorId
                }
            }
    })

    /**
     * Its validator reads firstInput, so firstInput must be declared above this field.
     */
    val confirmationInput: InputState = InputState(
        confirmationInputStateValidator(firstInput,
            confirmationInputIsEmptyErrorId,
            notMatchingInputsErrorId))

    val form = InputForm(listOf(firstInput, confirmationInput))

    /**
     * Turns true once any field has input, not when both pass. The screen runs form.validate()
     * again before returning a value.
     */
    override val isValid: StateFlow<Boolean> = form.isAnyFilled

    override val result: String
        get() = returnIfIsValid(firstInput.input.value)
}
