package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.runWithResolver
import com.ensody.reactivestate.withSetter
import com.ibm.health.common.utils.UiString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_required

/**
 * State of a text input element.
 *
 * @param validators Validators for the input element
 * @param initialValue The initial value
 * @param isOptional If true, this means the input is optional and has no mandatory input error
 * @param isOptionalErrorUiString Error text if the input element is not optional but left empty
 * @param validationEnabled Can be used to enable/disable the validation of the UIElement on-fly&flow
 * @param valueTransformer Allows to transform the value. This can be useful to restrict certain input.
 */
public class InputState(
    public val validators: List<InputValidator>,
    initialValue: String = "",
    public val isOptional: Boolean = false,
    public val isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
    validationEnabled: Boolean = true,
    private val valueTransformer: ((String) -> String)? = null,
    public val behavior: InputStateBehavior = commonUiDeps.inputStateBehavior(),
) {
    /**
     * Wraps the single validator in a one-element list.
     */
    public constructor(
        validator: InputValidator,
        initialValue: String = "",
        isOptional: Boolean = false,
        isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
        validationEnabled: Boolean = true,
        valueTransformer: ((String) -> String)? = null,
        behavior: InputStateBehavior = commonUiDeps.inputStateBehavior(),
    ) : this(
        listOf(validator),
        initialValue,
        isOptional,
        isOptionalErrorUiString,
        validationEnabled,
        valueTransformer,
        behavior,
    )

    public constructor(
        initialValue: String = "",
        isOptional: Boolean = false,
        isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
        validationEnabled: Boolean = true,
        valueTransformer: ((String) -> String)? = null,
        behavior: InputStateBehavior = commonUiDeps.inputStateBehavior(),
    ) : this(
        emptyList(),
        initialValue,
        isOptional,
        isOptionalErrorUiString,
        validationEnabled,
        valueTransformer,
        behavior,
    )

    /**
     * The validator comes last so it can be passed as a trailing lambda. Unlike the other
     * constructors, behavior comes before valueTransformer here.
     */
    public constructor(
        initialValue: String = "",
        isOptional: Boolean = false,
        isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
        validationEnabled: Boolean = true,
        behavior: InputStateBehavior = commonUiDeps.inputStateBehavior(),
        valueTransformer: ((String) -> String)? = null,
        validator: Resolver.(String) -> UiString?,
    ) : this(
        listOf(InputValidator(validator)),
        initialValue,
        isOptional,
        isOptionalErrorUiString,
        validationEnabled,
        valueTransformer,
        behavior,
    )

    /**
     * The transformer is applied to the initial value too, so input starts in the same form that
     * later writes produce.
     */
    public val initialValue: String = valueTransformer?.invoke(initialValue) ?: initialValue

    /**
     * Every write is transformed first. It is stored and fires onChange only if it differs from
     * the current value. With an upper-casing transformer, writing "ab" while the value is "AB"
     * changes nothing.
     */
    public val input: MutableStateFlow<String> = MutableStateFlow(this.initialValue).withSetter {
        val value = valueTransformer?.invoke(it) ?: it
        if (value != this.value) {
            this.value = value
            onChange()
        }
    }
    public val isValidationEnabled: MutableStateFlow<Boolean> = MutableStateFlow(validationEnabled)
    public val overrideInputError: MutableStateFlow<UiString?> = MutableStateFlow(null)
    /**
     * An override error takes precedence over the validation error. Both are suppressed while
     * validation is disabled.
     */
    public val inputError: StateFlow<UiString?> = derived {
        val isValidationEnabled = get(isValidationEnabled)

        val validationError = with(behavior) { this@derived.validate(this@InputState) }

        val overrideError = get(overrideInputError)

        if (isValidationEnabled) {
            overrideError ?: validationError
        } else {
            null
        }
    }

    /**
     * Represents the state of the [InputState] that should be updated from the ui.
     */
    public var internalUiState: InternalUiInputState? = null

    /**
     * Counts as valid whenever validation is disabled, since inputError is then null.
     */
    public val isValid: StateFlow<Boolean> = derived {
        get(inputError) == null
    }

    /**
     * This method should be called to validate if no key-events were triggered.
     * This can be the case, for example, if the input is prefilled.
     */
    public fun validate(submission: Boolean): UiString? {
        // Returns early while disabled, so onSubmit is not called either.
        if (!isValidationEnabled.value) {
            return null
        }

        // onSubmit runs before validation, so any state the behavior changes on submit is already
        // seen by the check below.
        if (submission) {
            onSubmit()
        }

        // Evaluates validation once through a one-off resolver instead of the derived inputError
        // flow.
        return runWithResolver { with(behavior) { this@runWithResolver.validate(this@InputState) } }
    }

    public fun clear() {
        // Goes through the input setter, so the transformer runs and onChange fires if the value
        // was not already empty.
        input.value = ""
        overrideInputError.value = null
        resetBehavior()
    }

    /** Behaviour methods **/

    public fun onFocus() {
        behavior.onFocus(this)
    }

    public fun onUnfocus() {
        behavior.onUnfocus(this)
    }

    public fun onChange() {
        behavior.onChange(this)
    }

    public fun onSubmit() {
        behavior.onSubmit(this)
    }

    public fun resetBehavior() {
        behavior.reset(this)
    }
}
