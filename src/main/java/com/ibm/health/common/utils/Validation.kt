package com.ibm.health.common.utils

/** Matches a group of digits followed by repetitions of itself, e.g. "1212" or "111". */
internal val noNumberPairsRegex = Regex("(\\d+)\\1+")

/** True if this consists of ASCII digits only and its length lies in [range]. */
fun String.isCorrectDigitFormat(range: IntRange): Boolean = length in range && all { it in '0'..'9' }

/** A health insurance number (KVNR): a capital letter and nine digits. */
fun String.isKVNR(): Boolean = matches(Regex("[A-Z][0-9]{9}"))

val REGEX_EMAIL_ADDRESS = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
