/*
 * Turns a date value into an error message, or null when it is acceptable. A null date gets a
 * format error whose argument is the expected pattern, built from the day, month and year letter
 * strings joined with dots. A date outside minDate..maxDate gets a range error carrying both
 * bounds, rendered by the given formatter. The default upper bound is fixed when this file's
 * top-level values are first initialized: 31 December of the current year plus 20.
 */
@file:JvmName("DateValidatorKt")

package com.ibm.health.common.ui.datetime

import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.common.utils.UiString
import kotlinx.datetime.LocalDate
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_date_input_field_format_letters_dd
import uistrings.com.ibm.health.common.ui.hui_date_input_field_format_letters_mm_uppercase
import uistrings.com.ibm.health.common.ui.hui_date_input_field_format_letters_yyyy
import uistrings.com.ibm.health.common.ui.hui_date_input_format_error
import uistrings.com.ibm.health.common.ui.hui_date_input_range_error

/**
 * Minimum allowed date of 01.01.1903.
 */
public val MIN_DATE: LocalDate = LocalDate(year = 1903, monthNumber = 1, dayOfMonth = 1)

/**
 * Maximum allowed date is 20 years from the current year (to the end of the year).
 */
public val MAX_DATE: LocalDate = LocalDate(year = ZonedDateTime.now().year + 20, monthNumber = 12, dayOfMonth = 31)

/**
 * Date input validator returning an error [UiString], or null if the date is valid.
 */
public fun dateInputValidator(
    date: LocalDate?,
    minDate: LocalDate = MIN_DATE,
    maxDate: LocalDate = MAX_DATE,
    formatter: DateFormatter = DateFormatter.date,
    dateFormat: String = "${CommonUiStringId.hui_date_input_field_format_letters_dd}." +
        "${CommonUiStringId.hui_date_input_field_format_letters_mm_uppercase}." +
        "${CommonUiStringId.hui_date_input_field_format_letters_yyyy}",
): UiString? {
    // The null case is checked first, so the range test only ever sees a non-null date.
    return when {
        date == null -> CommonUiStringId.hui_date_input_format_error(dateFormat)
        // The range includes both ends, so with the default bounds 01.01.1903 passes and
        // 31.12.1902 gets the range error.
        date !in minDate..maxDate -> CommonUiStringId.hui_date_input_range_error(
            formatter.format(minDate.toFlexibleDateTime()),
            formatter.format(maxDate.toFlexibleDateTime())
        )
        else -> null
    }
}
