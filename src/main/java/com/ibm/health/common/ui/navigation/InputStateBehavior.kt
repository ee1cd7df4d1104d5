package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.UiString
import timber.log.Timber

/**
 * Decides how an input is validated. Only validate must be implemented; the hooks default to doing
 * nothing.
 */
public interface InputStateBehavior {
    /**
     * This method defines what type of validation should be run in the input field.
     */
    public fun Resolver.validate(inputState: InputState): UiString?

    /**
     * This method defines what should happen when an input element gains focus.
     */
    public fun onFocus(inputState: InputState) {}

    /**
     * This method defines what should happen when an input element looses focus.
     */
    public fun onUnfocus(inputState: InputState) {}

    /**
     * This method defines what should happen when an input element changes the input.
     */
    public fun onChange(inputState: InputState) {}

    /**
     * This method defines what should happen when the onSubmit action is executed.
     */
    public fun onSubmit(inputState: InputState) {}

    /**
     * This method defines what should happen when the reset action is executed.
     */
    public fun reset(inputState: InputState) {}

    /**
     * We check each validator in order and return the first result that's not null.
     */
    public fun Resolver.runValidators(inputState: InputState, value: String): UiString? {
        // Validators after the first non-null error are not run. The required-input error applies
        // only if every validator passes, so a validator's own message for blank input wins.
        // Optional inputs never get it.
        return inputState.validators
            .firstNotNullOfOrNull { validator ->
                try {
                    validator.validate(this, value)
                } catch (e: Throwable) {
                    // Non-fatal validator failures are logged and count as no error.
                    if (e.isFatal()) throw e
                    // Failures are logged only when Lumber is enabled; under unit tests the stack
                    // trace is also printed to stdout.
                    if (Lumber.enabled) {
                        if (detectedUnitTests) {
                            println(e.stackTraceToString())
                        }
                        Timber.e(e, null)
                    }
                    null
                }
            }
            ?: if (!inputState.isOptional && value.isBlank()) inputState.isOptionalErrorUiString else null
    }
}
