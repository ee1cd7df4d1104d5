/*
 * Decides when an input shows validation errors by tracking focus, edits and submits in three
 * state flows. Focus events toggle hasFocus. A change while focused disables validation until the
 * field is unfocused or submitted. validate reads validationMode through the Resolver and runs the
 * validators as the mode allows. Empty input is not flagged until the field has been edited,
 * submitted or left in an invalid state.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.get
import com.ibm.health.common.utils.UiString
import kotlinx.coroutines.flow.MutableStateFlow

public open class DefaultInputStateBehavior(
    private val overrideErrorResetOption: InputStateOverrideErrorResetOption = InputStateOverrideErrorResetOption.OnChange
) : InputStateBehavior {
    public enum class ValidationMode { Disabled, ValidateNonEmpty, ValidateEmpty, }

    public val validationMode: MutableStateFlow<ValidationMode> = MutableStateFlow(ValidationMode.ValidateNonEmpty)
    public val hasFocus: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val wasChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onFocus(inputState: InputState) {
        hasFocus.value = true
    }

    override fun onUnfocus(inputState: InputState) {
        hasFocus.value = false
        // Leaving an untouched, valid field keeps empty input unflagged. Any edit or invalid state
        // means later validation also flags empty input.
        validationMode.value = if (!wasChanged.value && inputState.isValid.value) {
            ValidationMode.ValidateNonEmpty
        } else {
            ValidationMode.ValidateEmpty
        }
    }

    override fun onChange(inputState: InputState) {
        // Changes that arrive while the field is unfocused leave all of this state untouched.
        if (hasFocus.value) {
            validationMode.value = ValidationMode.Disabled
            if (overrideErrorResetOption == InputStateOverrideErrorResetOption.OnChange) {
                inputState.overrideInputError.value = null
            }
            wasChanged.value = true
        }
    }

    override fun onSubmit(inputState: InputState) {
        if (overrideErrorResetOption == InputStateOverrideErrorResetOption.OnSubmit) {
            inputState.overrideInputError.value = null
        }
        validationMode.value = ValidationMode.ValidateEmpty
    }

    override fun reset(inputState: InputState) {
        wasChanged.value = false
        validationMode.value = ValidationMode.ValidateNonEmpty
    }

    override fun Resolver.validate(inputState: InputState): UiString? {
        val input = inputState.input.get()
        // Empty optional input is valid in every mode. For example, an empty optional field in
        // ValidateEmpty still returns null.
        return if (inputState.isOptional && input.isEmpty()) {
            null
        } else {
            when (validationMode.get()) {
                ValidationMode.Disabled -> null
                ValidationMode.ValidateNonEmpty -> {
                    // ValidateNonEmpty skips empty input, so a fresh required field shows no
                    // error.
                    if (input.isEmpty()) return null
                    runValidators(inputState, input)
                }

                ValidationMode.ValidateEmpty -> runValidators(inputState, input)
            }
        }
    }
}
