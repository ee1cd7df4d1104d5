package com.ibm.health.ui.util

/**
 * Checks the text of an input field: [getValue] parses it, [isValid] judges the parsed value.
 * Text that does not parse is [InvalidFormat]; a parsed value that is not valid is [InvalidInput].
 */
abstract class InputValidation<T> {

    sealed class ValidationResult<out T>

    data object InvalidFormat : ValidationResult<Nothing>()

    data class InvalidInput<T>(val data: T) : ValidationResult<T>()

    data class Valid<T>(val data: T) : ValidationResult<T>()

    abstract fun getValue(input: String?): T?

    abstract fun isValid(value: T): Boolean

    open fun validate(input: String?): ValidationResult<T> {
        val value = getValue(input) ?: return InvalidFormat
        return if (isValid(value)) Valid(value) else InvalidInput(value)
    }
}
