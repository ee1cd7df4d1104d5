/*
 * Checks time input in two-digit HH:mm form: the regex checks the shape, and the formatter parses
 * hour and minute into a LocalTime.
 */
package com.ibm.health.ui.util

import com.ibm.health.common.android.utils.toLocalTimeOrNull
import java.time.LocalTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField

class TimeInputValidation : DateTimeInputValidation<LocalTime>(
    format = Regex("^\\d{2}:\\d{2}\$"),
    formatter = DateTimeFormatterBuilder()
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .toFormatter()
) {
    override fun getValue(input: String?): LocalTime? = input?.toLocalTimeOrNull(formatter)

    /**
     * Every time that parses is accepted.
     */
    override fun isValid(value: LocalTime): Boolean = true
}
