package com.ibm.health.common.datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.text.Regex

/**
 * Matches date and time with or without "-" and ":" separators; seconds and fraction are optional.
 */
internal val isoRegex =
    Regex(
        buildString {
            append(
                """([-+]?\d+)-?(\d{2})-?(\d{2})[T ]?(\d{2}):?(\d{2})(?::?(\d{2})(?:\.(\d+))?)?""",
            )
            // Offset group: sign and two-digit hours, with minutes optional and the colon
            // optional.
            append(
                """([-+]\d{2}(?::?\d{2})?)?""",
            )
            // Zone group: a bracketed id, a bare id, or Z.
            append(
                """(\[[^\]]+\]|[A-Za-z_\-/\d+]+|Z)?""",
            )
        },
    )

/**
 * Turns an offset without colon (e.g. "+01" or "+0100") into the form "+01:00".
 */
internal fun String.normalizeOffset(): String {
    var offsetWithColon = this
    // Offsets with a colon are returned unchanged. Otherwise the text is padded to five characters
    // and the last two become minutes: "+01" becomes "+0100", then "+01:00".
    if (!offsetWithColon.contains(":")) {
        offsetWithColon =
            offsetWithColon.padEnd(5, '0').let {
                "${
                    it.substring(
                        0,
                        it.length - 2,
                    )
                }:${it.substring(it.length - 2)}"
            }
    }
    return offsetWithColon
}

/**
 * Parses an ISO 8601 conformant Date-Time String into a [ZonedDateTime].
 */
public fun String.toZonedDateTime(): ZonedDateTime = ZonedDateTime.parse(this)

/**
 * Converts [Instant] to the corresponding [ZonedDateTime], representing the same moment in time in the given [timeZone]
 * or Zulu-Time as default.
 */
public fun Instant.toZonedDateTime(timeZone: TimeZone = TimeZone.UTC): ZonedDateTime {
    // The same zone is used for the conversion and the result, so the wall-clock time matches that
    // zone.
    val zonedDateTime =
        toLocalDateTime(timeZone).toZonedDateTime(timeZone = timeZone)
    return zonedDateTime
}

/**
 * Converts [LocalDateTime] to the corresponding [ZonedDateTime] in the given [timeZone] or the current system default.
 */
public fun LocalDateTime.toZonedDateTime(
    timeZone: TimeZone = TimeZone.normalizedCurrentSystemDefault(),
): ZonedDateTime = ZonedDateTime(this, timeZone)
