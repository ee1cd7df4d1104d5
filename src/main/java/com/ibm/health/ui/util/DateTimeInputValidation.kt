/*
 * Validates date or time input in two stages. Input whose raw string does not match the regex
 * gives InvalidFormat, and null input never matches. Only input that matches goes on to the base
 * class validation.
 */
package com.ibm.health.ui.util

import java.time.format.DateTimeFormatter

abstract class DateTimeInputValidation<T>(
    private val format: Regex,
    val formatter: DateTimeFormatter,
) : InputValidation<T>() {

    private fun matchesFormat(input: String?): Boolean =
        input?.let { format.matches(it) } ?: false

    override fun validate(input: String?): ValidationResult<T> =
        if (!matchesFormat(input)) InvalidFormat
        else super.validate(input)
}
