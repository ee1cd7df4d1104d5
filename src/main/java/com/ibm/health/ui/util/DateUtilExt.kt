/*
 * Converts Date and Instant values into zoned or local date-times in the device's default time
 * zone, and formats them as strings.
 */
package com.ibm.health.ui.util

import com.ibm.health.common.datetime.toLocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.toZonedDateTime(): ZonedDateTime {
    return ZonedDateTime.ofInstant(toInstant(), ZoneId.systemDefault())
}

/**
 * Counts whole days from date to this receiver, truncating the millisecond difference, so 36 hours
 * gives 1 and an earlier receiver gives a negative count.
 */
fun Date.daysBetween(date: Date): Long {
    return TimeUnit.DAYS.convert(
        time - date.time,
        TimeUnit.MILLISECONDS
    )
}

fun Instant.toZonedDateTime(): ZonedDateTime {
    return this.atZone(ZoneId.systemDefault())
}

fun Instant.toLocalDateTime(): LocalDateTime {
    return this.toZonedDateTime().toLocalDateTime()
}

/**
 * Converts to a kotlinx local date-time first, then to java LocalDateTime, so the shared
 * toDayMonthYearHoursDate formatter applies.
 */
fun kotlinx.datetime.Instant.toDayMonthYearHoursDate(): String {
    return this.toLocalDateTime().toJavaLocalDateTime().toDayMonthYearHoursDate()
}

fun Instant.toIsoDate(): String {
    return this.toZonedDateTime().format(DateTimeFormatter.ISO_DATE_TIME)
}
