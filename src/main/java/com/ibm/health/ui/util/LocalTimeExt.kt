/*
 * Formats a time in the locale's short style, using the shared default locale.
 */
package com.ibm.health.ui.util

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun LocalTime.formatted(): String =
    format(
        DateTimeFormatter
            .ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(getDefaultLocale())
    )
