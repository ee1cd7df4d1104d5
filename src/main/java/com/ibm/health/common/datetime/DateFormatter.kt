package com.ibm.health.common.datetime

import com.ibm.health.common.utils.Locale
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toJavaLocalDate

typealias JavaZonedDateTime = java.time.ZonedDateTime

/** A date of some precision that can be formatted for display and as ISO 8601. */
interface BaseDate {
    fun format(formatter: DateFormatter = DateFormatter.default): String
    fun formatIso(): String
}

/** Turns a [FlexibleDateTime] into display text. */
fun interface DateFormatter {
    fun format(dateTime: FlexibleDateTime): String

    /** The formatters of [dateFormatters]. */
    companion object {
        val default: DateFormatter get() = dateFormatters.defaultFormatter
        val date: DateFormatter get() = dateFormatters.dateFormatter
        val dateLong: DateFormatter get() = dateFormatters.dateLongFormatter
        val time: DateFormatter get() = dateFormatters.timeFormatter
        val timeLong: DateFormatter get() = dateFormatters.timeLongFormatter
        val yearMonthLong: DateFormatter get() = dateFormatters.yearMonthLongFormatter
        val dateWithTimeLong: DateFormatter get() = dateFormatters.dateWithTimeLongFormatter
        val dateLongWithTimeLong: DateFormatter get() = dateFormatters.dateLongWithTimeLongFormatter
        val dateLongWithTimeShort: DateFormatter get() = dateFormatters.dateLongWithTimeShortFormatter
    }
}

/** The set of formatters the app uses. */
interface DateFormatters {
    val defaultFormatter: DateFormatter
    val dateFormatter: DateFormatter
    val dateLongFormatter: DateFormatter
    val timeFormatter: DateFormatter
    val timeLongFormatter: DateFormatter
    val yearMonthLongFormatter: DateFormatter
    val dateWithTimeLongFormatter: DateFormatter
    val dateLongWithTimeLongFormatter: DateFormatter
    val dateLongWithTimeShortFormatter: DateFormatter
}

/** The formatters behind [DateFormatter]'s shortcuts; an app may replace them. */
var dateFormatters: DateFormatters = DefaultDateFormatters()

/** How much of the time an ISO string shows. */
enum class DateTimePrecision {
    /** Minutes, plus seconds and fractions only where they are not zero. */
    LEAST_NECESSARY,

    /** Always seconds and milliseconds. */
    MILLI,
}

/** ISO 8601 local date time, e.g. 2007-12-03T10:15 or 2007-12-03T10:15:30.000. */
fun formatIso(localDateTime: LocalDateTime, precision: DateTimePrecision = DateTimePrecision.LEAST_NECESSARY): String =
    when (precision) {
        DateTimePrecision.LEAST_NECESSARY -> localDateTime.toString()
        DateTimePrecision.MILLI -> localDateTime.date.toString() + "T" +
            String.format(
                java.util.Locale.ROOT,
                "%02d:%02d:%02d.%03d",
                localDateTime.hour,
                localDateTime.minute,
                localDateTime.second,
                localDateTime.nanosecond / 1_000_000,
            )
    }

fun LocalDate.formatIso(): String = toString()

fun LocalDate.format(formatter: DateFormatter = DateFormatter.default): String =
    formatter.format(FlexibleDateTime.LocalDate(this))

@JvmName("formatLocalDate")
fun format(date: LocalDate, formatter: DateFormatter): String = date.format(formatter)

fun LocalDateTime.format(formatter: DateFormatter = DateFormatter.default): String =
    formatter.format(FlexibleDateTime.ZonedDateTime(toZonedDateTime()))

/** The localized long form of this date, e.g. "3. Dezember 2007". */
fun FlexibleDateTime.LocalDate.formatDateLong(): String? =
    value.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

/** The localized month name and year, e.g. "Dezember 2007". */
fun FlexibleDateTime.YearMonth.formatYearMonthLong(): String? =
    java.time.YearMonth.of(value.year, value.month.number).format(DateTimeFormatter.ofPattern("LLLL yyyy"))

/** The localized name of the day of the week. */
fun ZonedDateTime.dayOfWeekDisplayName(locale: Locale): String =
    dayOfWeek.getDisplayName(TextStyle.FULL, java.util.Locale(locale.language, locale.country))

/** The system time zone, with the UTC aliases ("Z", "GMT", "UTC") as [TimeZone.UTC]. */
fun TimeZone.Companion.normalizedCurrentSystemDefault(): TimeZone =
    currentSystemDefault().let { if (it.id in setOf("Z", "GMT", "UTC", "Etc/UTC", "Etc/GMT")) UTC else it }

/** The current time in the normalized system time zone. */
fun Clock.zonedNow(timeZone: TimeZone = TimeZone.normalizedCurrentSystemDefault()): ZonedDateTime =
    ZonedDateTime(now(), timeZone)

/** This instant's date and time in the normalized system time zone. */
fun kotlinx.datetime.Instant.toLocalDateTime(): LocalDateTime =
    toLocalDateTime(TimeZone.normalizedCurrentSystemDefault())

@JvmName("zonedNowOf")
fun zonedNow(clock: Clock = Clock.System): ZonedDateTime = clock.zonedNow()

fun DateTimePeriod.getDatePeriod(): DatePeriod = DatePeriod(years, months, days)

fun DateTimePeriod.getTimeDuration(): Duration = hours.hours + minutes.minutes + seconds.seconds + nanoseconds.nanoseconds

typealias Month = kotlinx.datetime.Month

/** A day-precise [FlexibleDateTime]. */
fun BaseDate(year: Int, month: Month, dayOfTheMonth: Int): FlexibleDateTime =
    FlexibleDateTime.LocalDate(LocalDate(year, month, dayOfTheMonth))
