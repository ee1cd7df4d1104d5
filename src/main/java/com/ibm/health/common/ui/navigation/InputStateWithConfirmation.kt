package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.get
import com.ibm.health.common.utils.UiString

/**
 * Validator, might be used to check if the value of the input state is equal to the content of a different input state.
 * Can be used, to for example confirming a password or email.
 */
public fun confirmationInputStateValidator(
    firstInputState: InputState,
    confirmationInputIsEmptyErrorId: UiString,
    notMatchingInputsErrorId: UiString,
): InputValidator {
    return InputValidator { value ->
        val confirmationValue = get(firstInputState.input)
        // An empty value is checked first, so it gets its own error even when both fields are
        // empty. Reading the first input through get lets a resolver track that input as a
        // dependency.
        when {
            value.isEmpty() -> confirmationInputIsEmptyErrorId
            confirmationValue != value -> notMatchingInputsErrorId
            else -> null
        }
    }
}
