@file:JvmName("CommonUtilsKt")

package com.ibm.health.common.ui.datetime

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/**
 * Parses a date string into a [LocalDate] component if possible.
 *
 * Accepts "ddMMyyyy", "dd.MM.yyyy" formats.
 */
public fun parseLocalDate(localeDate: String, regexToMatch: Regex = LOCAL_DATE_REGEX): LocalDate? {
    return regexToMatch.matchEntire(localeDate)?.let {
        // The regex admits only digits, so toInt cannot throw here. A custom regex must have
        // exactly three digit groups in day, month, year order.
        val (day, month, year) = it.destructured.toList().map(String::toInt)
        // Digits can still form an impossible date, such as 31.02.2024. LocalDate rejects it, and
        // the function returns null instead of throwing.
        try {
            LocalDate(year = year, monthNumber = month, dayOfMonth = day)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * Parses a time string into a [LocalTime] component if possible.
 *
 * Accepts "HH:mm", "HHmm" formats.
 */
public fun parseLocalTime(localeTime: String, regexToMatch: Regex = LOCAL_TIME_REGEX): LocalTime? {
    return regexToMatch.matchEntire(localeTime)?.let {
        val (hour, minute) = it.destructured.toList().map(String::toInt)
        try {
            LocalTime(hour = hour, minute = minute)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * Each dot is optional on its own, so "01012024", "01.01.2024" and "01.012024" all match.
 */
private val LOCAL_DATE_REGEX = "(\\d{2})\\.?(\\d{2})\\.?(\\d{4})".toRegex()
private val LOCAL_TIME_REGEX = "(\\d{2}):?(\\d{2})".toRegex()
