/*
 * Holds a three-field form for changing a secret value: current value, new value and its
 * confirmation, each an InputState with its own validator. The form bundles the fields in that
 * order, and result builds a ChangeValue from the current and new inputs. The new-value check
 * reads the current input, and the confirmation check reads the new input, so the fields depend on
 * one another.
 */
package com.ibm.health.ui.inputscreens

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.get
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.interop.returnIfIsValid
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.confirmationInputStateValidator
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.UiString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ChangeValueWithConfirmationViewModel(
    scope: CoroutineScope,
    validator: PinSecureValidator,
    currentValueInputErrorId: UiString,
    newValueInputErrorId: UiString,
    newValueMatchingCurrentValueErrorId: UiString,
    newValueConfirmationInputIsEmptyErrorId: UiString,
    newValueNotMatchingInputsErrorId: UiString
) : BaseReactiveState<ErrorEvents>(scope), ValidResultOwner<ChangeValue> {
    val currentValueInput = InputState(
        validator = { value ->
            currentValueInputErrorId.takeIf { !validator.isPinFormatCorrect(value) }
        }
    )

    /**
     * The match test comes first: with current "1234" and new "1234" the error is the
     * matching-current one, and isPinSecure is not consulted.
     */
    val newValueInput = InputState(
        validator = { value ->
            newValueMatchingCurrentValueErrorId
                .takeIf { get(currentValueInput.input) == value }
                ?: newValueInputErrorId.takeIf { !validator.isPinSecure(value) }
        }
    )

    val newValueConfirmationInput = InputState(
        confirmationInputStateValidator(
            newValueInput,
            newValueConfirmationInputIsEmptyErrorId,
            newValueNotMatchingInputsErrorId
        )
    )


    val form = InputForm(
        listOf(
            currentValueInput,
            newValueInput,
            newValueConfirmationInput
        )
    )

    override val isValid: StateFlow<Boolean> = form.isAnyFilled

    /**
     * Built on each read from the inputs' present values, then passed through returnIfIsValid.
     */
    override val result: ChangeValue
        get() = returnIfIsValid(
            ChangeValue(
                current = currentValueInput.input.value,
                new = newValueInput.input.value
            )
        )
}
