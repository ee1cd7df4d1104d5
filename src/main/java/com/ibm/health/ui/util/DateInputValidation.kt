package com.ibm.health.ui.util

import com.ibm.health.common.android.utils.toLocalDateOrNull
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateInputValidation(
    var minDate: LocalDate = LocalDate.of(1903, 1, 1),
    var maxDate: LocalDate = LocalDate.now().plusYears(20),
) : DateTimeInputValidation<LocalDate>(
    // NOTE: This regex only covers the format structure (dd.mm.yyyy) but not semantic
    // meaningfulness (day <= month length)
    Regex("^(\\d{2}\\.){2}\\d{4}$"),
    DateTimeFormatter.ofPattern("dd.MM.yyyy"),
) {
    /**
     * Computed on each access, so later changes to minDate or maxDate apply; both bounds are
     * inclusive.
     */
    private val validRange get() = minDate..maxDate

    override fun getValue(input: String?): LocalDate? =
        input?.toLocalDateOrNull(formatter)

    override fun isValid(value: LocalDate) = value in validRange
}
