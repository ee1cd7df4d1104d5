/*
 * Holds two shared Calendar dates, 1 January 1900 and 1 January 1980, which are set once when the
 * object is first accessed.
 */
package com.ibm.health.ui.util

import java.util.Calendar

object CalendarConstants {
    private const val START_DATE_YEAR: Int = 1900
    /**
     * Calendar months start at zero, so 0 is January.
     */
    private const val START_DATE_MONTH: Int = 0
    private const val START_DATE_DAY: Int = 1
    private const val DEFAULT_DATE_YEAR: Int = 1980
    private const val DEFAULT_DATE_MONTH: Int = 0
    private const val DEFAULT_DATE_DAY: Int = 1

    val START_DATE : Calendar = Calendar.getInstance()
    val DEFAULT_DATE : Calendar = Calendar.getInstance()

    /**
     * Only year, month and day are set, so the time of day is kept from when getInstance ran.
     */
    init {
        START_DATE.set(START_DATE_YEAR, START_DATE_MONTH, START_DATE_DAY)
        DEFAULT_DATE.set(DEFAULT_DATE_YEAR, DEFAULT_DATE_MONTH, DEFAULT_DATE_DAY)
    }
}
