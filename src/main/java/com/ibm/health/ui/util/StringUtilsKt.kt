package com.ibm.health.ui.util

fun String.ellipsize(limit: Int, postFix: String = "..."): String = if (length > limit) {
    // The result is exactly limit characters, e.g. "abcdefgh".ellipsize(5) gives "ab...". A limit
    // below postFix length throws.
    substring(0, limit - postFix.length) + postFix
} else this

/**
 * Splits [this] string into chunks of [chunkSize] characters joined with the given [separator].
 */
fun String.splitForSpelling(chunkSize: Int = 1, separator: String = " "): String = chunked(chunkSize).joinToString(separator)

/**
 * Remove all whitespace
 */
fun String.trimAll(): String = filter {
    !it.isWhitespace()
}

/**
 * Digit runs shorter than minSize stay intact, e.g. "a1234" gives "a1 2 3 4".
 */
fun String.chunkDigits(minSize: Int = 1, separator: String = " "): String = replace("""\d+""".toRegex()) {
    when {
        it.value.length >= minSize -> it.value.splitForSpelling(separator = separator)
        else -> it.value
    }
}
