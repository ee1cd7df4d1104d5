/*
 * Converts between the four FlexibleDateTime variants and plain calendar values, and widens
 * partial values to full points in time. Partial values (year, year-month, date) are widened to
 * midnight of their first day, but toClosestInstant uses UTC while toZonedDateTime uses the system
 * default zone at call time. Because of this, the same Year can map to different instants
 * depending on which function is called and on which machine.
 */
package com.ibm.health.common.datetime

import java.time.Month

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.number
import kotlinx.datetime.toInstant

/** Matches `yyyy-MM` or `yyyyMM`. */
val yearMonthRegex = Regex("""(\d{4})-?(\d{2})""")

/** Matches `yyyy-MM-dd` or `yyyyMMdd`. */
val localDateRegex = Regex("""(\d{4})-?(\d{2})-?(\d{2})""")

/**
 * Delegates to FlexibleDateTime.parse, so the variant returned depends on the shape of the input
 * text.
 */
fun String.toFlexibleDateTime() = FlexibleDateTime.parse(this)

fun Year.toFlexibleDateTime(): FlexibleDateTime.Year =
    FlexibleDateTime.Year(this)

fun YearMonth.toFlexibleDateTime(): FlexibleDateTime.YearMonth =
    FlexibleDateTime.YearMonth(this)

fun LocalDate.toFlexibleDateTime(): FlexibleDateTime.LocalDate =
    FlexibleDateTime.LocalDate(this)

fun ZonedDateTime.toFlexibleDateTime(): FlexibleDateTime.ZonedDateTime =
    FlexibleDateTime.ZonedDateTime(
        this,
    )

/**
 * Converts to a year and month; values holding only a year use [yearOnlyMonth].
 */
fun FlexibleDateTime.toClosestYearMonth(
    yearOnlyMonth: Month = Month.JANUARY,
): FlexibleDateTime.YearMonth {
    // The when is an expression, so it must cover every FlexibleDateTime subtype. For example,
    // Year(2020) with the default yields 2020-01, and a LocalDate of 2020-03-15 yields 2020-03.
    return FlexibleDateTime.YearMonth(
        when (this) {
            is FlexibleDateTime.LocalDate -> YearMonth(value.year, value.month)
            is FlexibleDateTime.Year -> YearMonth(
                value.year,
                yearOnlyMonth,
            )

            is FlexibleDateTime.YearMonth -> value
            is FlexibleDateTime.ZonedDateTime -> {
                // Year and month come from value.toLocalDateTime(), not from a UTC instant.
                val time = value.toLocalDateTime()
                YearMonth(
                    time.year,
                    time.month,
                )
            }
        },
    )
}

/**
 * Converts to an instant; partial dates start at midnight UTC of their first day.
 */
fun FlexibleDateTime.toClosestInstant(): Instant {
    // For example, Year(2021) becomes 2021-01-01T00:00Z, and YearMonth 2021-06 becomes
    // 2021-06-01T00:00Z. A ZonedDateTime keeps its own zone through its own toInstant.
    return when (this) {
        is FlexibleDateTime.Year -> LocalDateTime(value.year, 1, 1, 0, 0, 0).toInstant(TimeZone.UTC)
        is FlexibleDateTime.YearMonth -> LocalDateTime(value.year, value.month.number, 1, 0, 0, 0).toInstant(TimeZone.UTC)
        is FlexibleDateTime.LocalDate -> value.atTime(0, 0, 0).toInstant(TimeZone.UTC)
        is FlexibleDateTime.ZonedDateTime -> value.toInstant()
    }
}

/**
 * Partial dates start at midnight of their first day in the system default time zone.
 */
internal fun FlexibleDateTime.toZonedDateTime(): ZonedDateTime {
    // The zone is read on every call, so results can differ between machines or after the default
    // zone changes. A ZonedDateTime is returned as is.
    return when (this) {
        is FlexibleDateTime.Year -> ZonedDateTime(
            LocalDateTime(value.year, 1, 1, 0, 0, 0),
            TimeZone.normalizedCurrentSystemDefault(),
        )

        is FlexibleDateTime.YearMonth -> ZonedDateTime(
            LocalDateTime(value.year, value.month.number, 1, 0, 0, 0),
            TimeZone.normalizedCurrentSystemDefault(),
        )

        is FlexibleDateTime.LocalDate -> ZonedDateTime(
            value.atTime(0, 0, 0),
            TimeZone.normalizedCurrentSystemDefault(),
        )

        is FlexibleDateTime.ZonedDateTime -> value
    }
}
