/*
 * Extension helpers that format LocalDate values for display and compare them with today's date.
 * Most formatters read the locale through getDefaultLocale. The kotlinx.datetime variants convert
 * to java.time and reuse the java.time versions, so both date types behave the same.
 */
package com.ibm.health.ui.util

import com.ibm.health.ui.config.huiDeps
import com.ibm.ibmhealth_ui_common.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.ReplaceWith
import kotlinx.datetime.toJavaLocalDate

/**
 * Every formatter here that sets a locale reads it through this function, so they all agree on one
 * locale.
 */
fun getDefaultLocale(): Locale = Locale.getDefault()

/**
 * Medium format for date.
 *
 * This will print like "Feb 17, 2022".
 */
fun LocalDate.formatted(): String {
    return format(
        DateTimeFormatter
            .ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(getDefaultLocale())
    )
}

fun LocalDate.toZonedDateTime(): ZonedDateTime {
    // Gives midnight in the device's zone. On a day whose midnight is skipped by a daylight-saving
    // change, java.time moves it to the first valid time of that day.
    return atStartOfDay(ZoneId.systemDefault())
}

/**
 * This will print like "Jul 2021".
 */
fun LocalDate.toMonthYearDateString(): String {
    return format(
        DateTimeFormatter.ofPattern("MMM yyyy")
            .withLocale(getDefaultLocale())
    )
}

/**
 * This will print like "MMMM yyyy", e.g. "July 2021" depending on locale.
 */
fun LocalDate.toMonthYearDateFullString(): String {
    return format(
        DateTimeFormatter.ofPattern("MMMM yyyy")
            .withLocale(getDefaultLocale())
    )
}

/**
 * This will print like "yyyy-MM-dd", e.g. "2021-07-29" independent of locale.
 */
fun LocalDate.toYearMonthDayDate(): String {
    // This pattern has only numeric fields, so the text is the same in every locale.
    return format(
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
            .withLocale(getDefaultLocale())
    )
}

/**
 * This will print like "yyyyMMdd", e.g. "20210729" independent of locale.
 */
fun LocalDate.toCompactYearMonthDayDate(): String {
    return format(
        DateTimeFormatter.ofPattern("yyyyMMdd")
            .withLocale(getDefaultLocale())
    )
}

fun LocalDate.toLocalDateTime(): LocalDateTime {
    // The time part is the current wall-clock time when this is called, not midnight.
    return LocalDateTime.of(this, LocalTime.now())
}

fun LocalDate?.isAfterNow(): Boolean {
    // A null date gives false. The comparison is strictly after, so today also gives false.
    return this?.isAfter(LocalDate.now()) == true
}

fun kotlinx.datetime.LocalDate?.isAfterNow(): Boolean {
    // A null date stays null through the safe call, and the nullable java.time version then
    // returns false.
    return this?.toJavaLocalDate().isAfterNow()
}

fun kotlinx.datetime.LocalDate.isAfterOrSame(localDate: kotlinx.datetime.LocalDate): Boolean {
    return this >= localDate
}

fun kotlinx.datetime.LocalDate.isBeforeOrSame(localDate: kotlinx.datetime.LocalDate): Boolean {
    return this <= localDate
}

fun kotlinx.datetime.LocalDate.toZonedDateTime(): ZonedDateTime {
    return toJavaLocalDate().toZonedDateTime()
}

fun LocalDate?.isNotInPast(): Boolean {
    // A null date gives false, and today counts as not in the past.
    return this != null && !isBefore(LocalDate.now())
}

fun kotlinx.datetime.LocalDate?.isNotInPast(): Boolean {
    return this?.toJavaLocalDate().isNotInPast()
}

fun LocalDate.toDayMonthYearWithRemainingDays(): String {
    // The +1 counts today as a remaining day. For example, a date two days ahead gives between = 2
    // and a count of 3. Today gives 1, and past dates give 0 or less.
    val daysLeftInclToday = ChronoUnit.DAYS.between(LocalDate.now(), this).toInt().inc()
    val remainingDaysAsString = huiDeps.resourceProvider.getQuantityString(R.plurals.hui_days_common, daysLeftInclToday)
    return "${formatted()} ($remainingDaysAsString)"
}

@Deprecated("You most likely want to use formatted() which is locale-aware", ReplaceWith("formatted()", "com.ibm.health.ui.util.formatted"))
fun LocalDate.toDayMonthYearDate(): String {
    return format(
        DateTimeFormatter.ofPattern("dd-MM-yyyy")
            .withLocale(getDefaultLocale())
    )
}

@Deprecated("You most likely want to use formatted() which is locale-aware", ReplaceWith("formatted()", "com.ibm.health.ui.util.formatted"))
fun LocalDate.toDayMonthYearDateWithDot(): String {
    return format(
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
            .withLocale(getDefaultLocale())
    )
}
