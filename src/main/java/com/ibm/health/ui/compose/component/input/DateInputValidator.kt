/*
 * Validates dates that are kept as eight raw digits and shown with dots as dd.MM.yyyy. The base
 * class checks the shown format first, then parse and isValid apply the inclusive minDate to
 * maxDate range.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.text.input.VisualTransformation

import com.ibm.health.common.android.utils.toLocalDateOrNull
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * This validator validates the format and the range for a given date.
 * @property minDate the earliest allowed date.
 * @property maxDate The last allowed date.
 */
class DateInputValidator(
    var minDate: LocalDate = LocalDate.of(1903, 1, 1),
    var maxDate: LocalDate = LocalDate.now().plusYears(20)
) : DateTimeInputValidator<LocalDate>(
    Regex("^(\\d{2}\\.){2}\\d{4}\$"),
    DateTimeFormatter.ofPattern(inputFormat)
) {

    private val divider = "."
    /**
     * The mapping counts dividers before each offset, so dots follow raw indexes 1 and 3:
     * "05032024" shows as "05.03.2024".
     */
    override val visualTransformation: VisualTransformation = DividerVisualTransformation(
        dividerAfterPositions = listOf(1, 3),
        divider = divider,
        inputFormat = inputFormat
    )
    override fun parse(input: String): LocalDate? =
        input.displayedText().toLocalDateOrNull(formatter)

    /**
     * Both bounds are inclusive.
     */
    override fun isValid(value: LocalDate): Boolean = value <= maxDate && value >= minDate

    /**
     * For example, 5 March 2024 becomes "05032024", with the dots stripped back to raw digits.
     */
    override fun format(value: LocalDate): String =
        value.format(formatter).replace(divider, "")

    /**
     * 8: the pattern's ten characters minus its two dots.
     */
    override val maxLength = inputFormat.replace(divider, "").length

    companion object {
        private const val inputFormat = "dd.MM.yyyy"
    }
}
