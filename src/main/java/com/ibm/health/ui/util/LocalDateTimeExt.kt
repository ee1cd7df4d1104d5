/*
 * Extension helpers that turn LocalDateTime values into a zoned time or into display strings built
 * from fixed or localized patterns.
 */
package com.ibm.health.ui.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Keeps the local date and time and adds the device zone's offset. A time that falls in a
 * daylight-saving gap is moved forward.
 */
fun LocalDateTime.toZonedDateTime(): ZonedDateTime = atZone(ZoneId.systemDefault())

/**
 * Medium format for date.
 *
 * This will print like "Feb 17, 2022".
 */
fun LocalDateTime.formatted(): String = format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

fun LocalDateTime.toDayMonthYearDate(): String =
    format(
        DateTimeFormatter
            .ofPattern("dd.MM.yyyy")
            .withLocale(Locale.getDefault())
    )

/**
 * Uses a 24-hour clock with minutes and no seconds.
 */
fun LocalDateTime.toDayMonthYearHoursDate(): String =
    format(
        DateTimeFormatter
            .ofPattern("dd.MM.yyyy HH:mm")
            .withLocale(Locale.getDefault())
    )

fun LocalDateTime.toMonthYearDateString(): String =
    format(
        DateTimeFormatter
            .ofPattern("MMM yyyy")
            .withLocale(Locale.getDefault())
    )

fun LocalDateTime.toLongMonthYearDateString(): String =
    format(
        DateTimeFormatter
            .ofPattern("MMMM yyyy")
            .withLocale(Locale.getDefault())
    )
