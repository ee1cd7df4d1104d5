/*
 * Base for date and time validators: input whose displayed text fails the regex gives
 * InvalidFormat before HuiTextFieldValidator's own validate runs.
 */
package com.ibm.health.ui.compose.component.input

import java.time.format.DateTimeFormatter

import kotlin.text.Regex

abstract class DateTimeInputValidator<T> constructor(
    private val format: Regex,
    val formatter: DateTimeFormatter
) : HuiTextFieldValidator<T> {

    /**
     * A null input counts as not matching.
     */
    private fun matchesFormat(input: String?): Boolean = input?.matches(format) ?: false
    override fun validate(input: String): HuiValidationResult<T> = when {
        !matchesFormat(input.displayedText()) -> HuiValidationResult.InvalidFormat
        else -> super.validate(input)
    }
}
