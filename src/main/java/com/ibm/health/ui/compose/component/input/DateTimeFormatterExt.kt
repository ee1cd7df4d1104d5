package com.ibm.health.ui.compose.component.input

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor

/**
 * Parses [text] with this formatter, or returns null if it does not match.
 */
internal fun DateTimeFormatter.parseOrNull(text: String): TemporalAccessor? =
    try {
        parse(text)
    } catch (e: DateTimeParseException) {
        null
    }
