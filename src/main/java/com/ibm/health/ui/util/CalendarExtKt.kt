/*
 * Builds an ACTION_EDIT intent that opens a calendar event editor. The editor is prefilled with
 * title, description, location, the all-day flag, begin and end times, and a notifyTime extra. If
 * a ParseException is caught, the error is logged through Timber at Error priority, but only when
 * Lumber is enabled, and null is returned.
 */
package com.ibm.health.ui.util

import android.content.Intent
import android.provider.CalendarContract
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import timber.log.Timber
import java.text.ParseException

fun buildCalendarIntent(
    title: String?,
    description: String?,
    location: String?,
    startTime: Long,
    endTime: Long,
    notifyTime: Long,
    isAllDayEvent: Boolean
): Intent? {
    return try {
        Intent(Intent.ACTION_EDIT).apply {
            // This MIME type names a single calendar event item, so calendar apps can take the
            // edit request.
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.Events.TITLE, title)
            putExtra(CalendarContract.Events.DESCRIPTION, description)
            putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, isAllDayEvent)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            // notifyTime is a plain string key rather than a CalendarContract constant, so only a
            // receiver that looks for this exact key reads it.
            putExtra("notifyTime", notifyTime)
        }
    } catch (e: ParseException) {
        val message = "Error while parsing data to create calendar intent."
        val priority = Lumber.Priority.Error
        // When Lumber is disabled, nothing is logged or printed, but null is still returned.
        if (Lumber.enabled) {
            // In unit tests the log output is also printed to stdout
            if (detectedUnitTests) {
                println(listOfNotNull(message, e.stackTraceToString()).joinToString("\n"))
            }
            // priority is fixed to Error just above, so only the Error branch runs here.
            when (priority) {
                Lumber.Priority.Verbose -> Timber.v(e, message)
                Lumber.Priority.Debug -> Timber.d(e, message)
                Lumber.Priority.Info -> Timber.i(e, message)
                Lumber.Priority.Warning -> Timber.w(e, message)
                Lumber.Priority.Assert -> Timber.wtf(e, message)
                Lumber.Priority.Error -> Timber.e(e, message)
            }
        }
        null
    }
}
