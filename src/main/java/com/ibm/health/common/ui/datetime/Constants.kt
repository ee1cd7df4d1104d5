package com.ibm.health.common.ui.datetime

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.ZonedDateTime
import kotlinx.datetime.LocalDate

/**
 * Contains the allowed date range limits.
 */
public object Constants {

    /**
     * Minimum allowed date of 01.01.1903.
     */
    public val MIN_DATE: FlexibleDateTime.LocalDate =
        FlexibleDateTime.LocalDate(LocalDate(year = 1903, monthNumber = 1, dayOfMonth = 1))

    /**
     * Maximum allowed date is 20 years from the current year (to the end of the year).
     */
    public val MAX_DATE: FlexibleDateTime.LocalDate =
        FlexibleDateTime.LocalDate(LocalDate(year = ZonedDateTime.now().year + 20, monthNumber = 12, dayOfMonth = 31))
}
