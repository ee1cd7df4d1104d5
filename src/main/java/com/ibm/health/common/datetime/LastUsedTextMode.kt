package com.ibm.health.common.datetime

import com.ibm.health.common.utils.UiString

/**
 * An object model to supply contextual (app-specific) configuration to produce localized UI
 * strings for each date sub-type.
 *
 * @class LastUsedTextMode
 * @property hour A function to return a [UiString] for a specific hour of the day.
 * @property today A function to return a [UiString] for a specific hour of the day (represented
 * as a localized time string).
 * @property day A function to return a [UiString] for a day of the week (represented
 * as a localized day of the week string).
 * @property week A function to return a [UiString] for a week of the year (represented
 * as a localized week of year string and a year string).
 * @property year A function to return a [UiString] for a month of a year.
 * @property dateAndTime A function combine a date and time string into a one-line [UiString]
 * for presentation to the user.
 */
open class LastUsedTextMode(
    val hour: ((epochMs: Long) -> UiString)? = null,
    val today: ((localizedTime: String) -> UiString)? = null,
    val day: ((dayOfWeek: String) -> UiString)? = null,
    val week: ((weekOfYear: String, year: String) -> UiString)? = null,
    val year: ((month: String, year: String) -> UiString)? = null,
    val dateAndTime: (date: String, time: String) -> UiString
)
