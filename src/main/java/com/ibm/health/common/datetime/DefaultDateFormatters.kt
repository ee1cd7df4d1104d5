/*
 * Turns a FlexibleDateTime into display text, with one DateFormatter for each pairing of short or
 * long date with no, short or long time. Every formatter switches on the four FlexibleDateTime
 * cases: Year, YearMonth, LocalDate and ZonedDateTime. The combined formatters build their text by
 * calling the basic ones: timeFormatter, timeLongFormatter, dateLongFormatter and
 * yearMonthLongFormatter. These calls are made when format runs, not at construction, so the order
 * of the properties does not matter.
 */
package com.ibm.health.common.datetime

import com.ibm.health.common.utils.format
import kotlinx.datetime.number

/**
 * The class is open, and overriding members stay open, so a subclass can replace a basic formatter
 * such as timeFormatter. Every combined formatter here reaches it through the property getter, so
 * the replacement also changes the combined output.
 */
open class DefaultDateFormatters : DateFormatters {
    /**
     * Builds numeric dates from the value's own fields, largest unit last and joined by dots, with
     * widths of 4 for the year and 2 for the day and month. For example, day 3, month 7 and year
     * 2021 are joined as day, then month, then year.
     */
    override val defaultFormatter = object : DateFormatter {
        override fun format(
            dateTime: FlexibleDateTime,
        ): String = when (dateTime) {
            is FlexibleDateTime.Year ->
                dateTime.value.year.format(4)
            is FlexibleDateTime.YearMonth ->
                dateTime.value.month.number.format(2) + "." +
                    dateTime.value.year.format(4)
            is FlexibleDateTime.LocalDate ->
                dateTime.value.dayOfMonth.format(2) + "." +
                    dateTime.value.month.number.format(2) + "." +
                    dateTime.value.year.format(4)
            is FlexibleDateTime.ZonedDateTime -> {
                // A zoned value shows its date through the date's own format(), then a space, then
                // hours and minutes from timeFormatter, with no seconds.
                val localDateTime = dateTime.value.toLocalDateTime()
                localDateTime.date.format() + " " +
                    timeFormatter.format(dateTime)
            }
        }
    }

    override val dateWithTimeLongFormatter =
        object : DateFormatter {
            // Values with no time part fall through to defaultFormatter, so they match it exactly.
            // Only zoned values differ, adding seconds through timeLongFormatter.
            override fun format(dateTime: FlexibleDateTime): String =
                when (dateTime) {
                    is FlexibleDateTime.Year,
                    is FlexibleDateTime.YearMonth,
                    is FlexibleDateTime.LocalDate,
                    -> defaultFormatter.format(dateTime)
                    is FlexibleDateTime.ZonedDateTime -> {
                        val localDateTime = dateTime.value.toLocalDateTime()
                        localDateTime.date.format() + " " +
                            timeLongFormatter.format(dateTime)
                    }
                }
        }

    override val dateLongWithTimeLongFormatter =
        object : DateFormatter {
            // A Year or YearMonth gets the long year-month text, and a LocalDate gets the long
            // date. A zoned value gets the long date, a space and the time with seconds.
            override fun format(
                dateTime: FlexibleDateTime,
            ): String = when (dateTime) {
                is FlexibleDateTime.Year,
                is FlexibleDateTime.YearMonth,
                -> yearMonthLongFormatter.format(dateTime)
                is FlexibleDateTime.LocalDate -> {
                    dateLongFormatter.format(dateTime)
                }
                is FlexibleDateTime.ZonedDateTime -> {
                    val localDateTime = dateTime.value.toLocalDateTime()
                    dateLongFormatter.format(dateTime) + " " +
                        timeLongFormatter.format(dateTime)
                }
            }
        }

    override val dateLongWithTimeShortFormatter =
        object : DateFormatter {
            // Follows the same branches as dateLongWithTimeLongFormatter, but a zoned value ends
            // in hours and minutes only.
            override fun format(
                dateTime: FlexibleDateTime,
            ): String = when (dateTime) {
                is FlexibleDateTime.Year,
                is FlexibleDateTime.YearMonth,
                -> yearMonthLongFormatter.format(dateTime)
                is FlexibleDateTime.LocalDate -> {
                    dateLongFormatter.format(dateTime)
                }
                is FlexibleDateTime.ZonedDateTime -> {
                    val localDateTime = dateTime.value.toLocalDateTime()
                    dateLongFormatter.format(dateTime) + " " +
                        timeFormatter.format(dateTime)
                }
            }
        }

    /**
     * Each case uses its value's own format(). A zoned value is reduced to its local date first,
     * so its time is dropped.
     */
    override val dateFormatter = object : DateFormatter {
        override fun format(
            dateTime: FlexibleDateTime,
        ): String = when (dateTime) {
            is FlexibleDateTime.Year -> dateTime.value.format()
            is FlexibleDateTime.YearMonth -> dateTime.value.format()
            is FlexibleDateTime.LocalDate -> dateTime.value.format()
            is FlexibleDateTime.ZonedDateTime -> {
                dateTime.value.toLocalDate().format()
            }
        }
    }

    override val dateLongFormatter: DateFormatter = object : DateFormatter {
        override fun format(
            dateTime: FlexibleDateTime,
        ): String = when (dateTime) {
            is FlexibleDateTime.Year -> dateTime.value.format()
            is FlexibleDateTime.YearMonth -> {
                yearMonthLongFormatter.format(dateTime)
            }
            is FlexibleDateTime.LocalDate -> {
                // When formatDateLong returns null, the code falls back to the plain format() of
                // the same FlexibleDateTime.
                dateTime.formatDateLong()
                    ?: dateTime.format()
            }
            is FlexibleDateTime.ZonedDateTime -> {
                val localDate = dateTime.value.toLocalDate()
                // Recursing with the date wrapped as a LocalDate sends zoned values through the
                // same long-date path and its null fallback.
                format(FlexibleDateTime.LocalDate(localDate))
            }
        }
    }

    override val timeFormatter: DateFormatter = object : DateFormatter {
        // Values with no time part give an empty string. The zoned branch joins the hour and
        // minute, each given a width of 2.
        override fun format(dateTime: FlexibleDateTime): String = when (dateTime) {
            is FlexibleDateTime.Year -> ""
            is FlexibleDateTime.YearMonth -> ""
            is FlexibleDateTime.LocalDate -> ""
            is FlexibleDateTime.ZonedDateTime -> {
                val localDateTime = dateTime.value.toLocalDateTime()
                "${localDateTime.hour.format(2)}:" +
                    localDateTime.minute.format(2)
            }
        }
    }

    override val timeLongFormatter: DateFormatter = object : DateFormatter {
        // Works like timeFormatter but adds a third field, seconds, also given a width of 2.
        override fun format(dateTime: FlexibleDateTime): String = when (dateTime) {
            is FlexibleDateTime.Year -> ""
            is FlexibleDateTime.YearMonth -> ""
            is FlexibleDateTime.LocalDate -> ""
            is FlexibleDateTime.ZonedDateTime -> {
                val localDateTime = dateTime.value.toLocalDateTime()
                "${localDateTime.hour.format(2)}:" +
                    localDateTime.minute.format(2) + ":" +
                    localDateTime.second.format(2)
            }
        }
    }

    override val yearMonthLongFormatter: DateFormatter = object : DateFormatter {
        override fun format(
            dateTime: FlexibleDateTime,
        ): String = when (dateTime) {
            is FlexibleDateTime.Year -> dateTime.value.format()
            is FlexibleDateTime.LocalDate,
            is FlexibleDateTime.YearMonth,
            is FlexibleDateTime.ZonedDateTime,
            -> {
                // Every non-Year case is first reduced to its closest year-month. If
                // formatYearMonthLong returns null, that year-month's plain format() is used
                // instead.
                dateTime.toClosestYearMonth().formatYearMonthLong()
                    ?: dateTime.toClosestYearMonth().format()
            }
        }
    }
}
