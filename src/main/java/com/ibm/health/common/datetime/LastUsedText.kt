/*
 * Builds a relative "last used" label by comparing this time with a reference time. It then
 * returns the first matching formatter in LastUsedTextMode, ordered hour, today, day, week, year.
 * A null formatter skips its tier, and dateAndTime is the fallback.
 */
package com.ibm.health.common.datetime

import com.ibm.health.common.utils.Locale
import com.ibm.health.common.utils.UiString

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus

/**
 * Calculate the offset from [currentDateTime] with this [ZonedDateTime] to get last used text.
 */
fun ZonedDateTime.getLastUsedText(
    mode: LastUsedTextMode,
    currentDateTime: ZonedDateTime = ZonedDateTime.now(),
    locale: Locale = Locale.current
): UiString {
    // The difference is taken between instants, so zone offsets do not change it. Its sign only
    // decides which date is subtracted, so both diffs are non-negative.
    var diffMillis = currentDateTime.toInstant().toEpochMilliseconds() - this.toInstant().toEpochMilliseconds()
    val timeDiff: Duration
    val dateDiff: DatePeriod
    if (diffMillis < 0) {
        timeDiff = (diffMillis * -1).toDuration(DurationUnit.MILLISECONDS)
        // Future times are handled like past ones: later date minus earlier date.
        dateDiff = this.rawlocalDateTime.date - currentDateTime.rawlocalDateTime.date
    } else {
        timeDiff = diffMillis.toDuration(DurationUnit.MILLISECONDS)
        dateDiff = currentDateTime.rawlocalDateTime.date - this.rawlocalDateTime.date
    }

    return when {
        // Because timeDiff is absolute, 59 minutes 59 seconds either way gives 59.
        mode.hour != null && timeDiff.inWholeHours < 1 -> {
            mode.hour.invoke(timeDiff.inWholeMinutes)
        }
        mode.today != null && this.rawlocalDateTime.date == currentDateTime.rawlocalDateTime.date -> {
            mode.today.invoke(this.format(DateFormatter.time))
        }
        // With days < 2 this covers the neighbouring date. The same-day case is taken first by
        // today when that formatter is set.
        mode.day != null && dateDiff.days < 2 && dateDiff.months == 0 && dateDiff.years == 0 -> {
            mode.day.invoke(this.format(DateFormatter.time))
        }
        mode.week != null && dateDiff.days < 8 && dateDiff.months == 0 && dateDiff.years == 0 -> {
            mode.week.invoke(this.dayOfWeekDisplayName(locale), this.format(DateFormatter.time))
        }
        // The year label passes the formatted date minus its last four characters, plus the time.
        mode.year != null && this.year == currentDateTime.year -> {
            mode.year.invoke(
                this.format(DateFormatter.date).substring(0, this.format(DateFormatter.date).length - 4),
                this.format(DateFormatter.time)
            )
        }
        else -> {
            mode.dateAndTime.invoke(this.format(DateFormatter.date), this.format(DateFormatter.time))
        }
    }
}
