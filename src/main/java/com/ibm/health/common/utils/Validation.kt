package com.ibm.health.common.utils

/** Matches a group of digits followed by repetitions of itself, e.g. "1212" or "111". */
internal val noNumberPairsRegex = Regex("(\\d+)\\1+")

/** True if this consists of ASCII digits only and its length lies in [range]. */
fun String.isCorrectDigitFormat(range: IntRange): Boolean = length in range && all { it in '0'..'9' }
