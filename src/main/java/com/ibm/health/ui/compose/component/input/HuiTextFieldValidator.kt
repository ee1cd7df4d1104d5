package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Outcome of [HuiTextFieldValidator.validate]: unparsable text, a parsed value outside the rules,
 * or a valid value.
 */
sealed class HuiValidationResult<out T> {
    object InvalidFormat : HuiValidationResult<Nothing>()
    data class InvalidInput<T>(val data: T) : HuiValidationResult<T>()
    data class Valid<T>(val data: T) : HuiValidationResult<T>()
}

/**
 * Parses, checks and formats the raw text of a validated text field.
 */
interface HuiTextFieldValidator<T> {
    /** Longest raw text the field accepts. */
    val maxLength: Int get() = Int.MAX_VALUE

    /** How the raw text is shown in the field. */
    val visualTransformation: VisualTransformation get() = VisualTransformation.None

    fun isValid(value: T): Boolean

    fun format(value: T): String

    fun parse(input: String): T?

    /** Unparsable text is InvalidFormat; a parsed value that fails [isValid] is InvalidInput. */
    fun validate(input: String): HuiValidationResult<T> {
        val value = parse(input) ?: return HuiValidationResult.InvalidFormat
        return if (isValid(value)) HuiValidationResult.Valid(value) else HuiValidationResult.InvalidInput(value)
    }

    /** The raw text as the field shows it, after [visualTransformation]. */
    fun String.displayedText(): String = visualTransformation.filter(AnnotatedString(this)).text.text
}

/**
 * Inserts [divider] after each zero-based index in [positions], e.g. "05032021" with 1 and 3
 * gives "05.03.2021".
 */
fun String.addDividers(positions: List<Int>, divider: String): String = buildString {
    this@addDividers.forEachIndexed { index, char ->
        append(char)
        if (index in positions) append(divider)
    }
}
