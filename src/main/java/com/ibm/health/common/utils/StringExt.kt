/*
 * String and byte helpers for prefix and suffix checks against several candidates, dropping null
 * or blank entries, blank checks that throw, indentation, quoting, identifier case conversion, and
 * pulling title and body text out of HTML.
 */
package com.ibm.health.common.utils

import java.util.Locale

fun String.startsWithAny(values: Iterable<String>, ignoreCase: Boolean = false): Boolean =
    values.any { startsWith(it, ignoreCase) }

fun String.endsWithAny(values: Iterable<String>, ignoreCase: Boolean = false): Boolean =
    values.any { endsWith(it, ignoreCase) }

fun Iterable<String?>.filterNotBlank(): List<String> = filterNotNull().filter { !it.isBlank() }
fun Array<out String?>.filterNotBlank(): List<String> = filterNotNull().filter { !it.isBlank() }

fun listOfNotBlank(vararg elements: String): List<String> = elements.filterNotBlank()
fun listOfNotBlankElseNull(vararg elements: String): List<String>? = elements.filterNotBlank().ifEmpty { null }

fun <T : CharSequence?> T.takeIfNotBlank() = takeUnless { it == null || it.isBlank() }

/**
 * require throws IllegalArgumentException and check throws IllegalStateException, and the receiver
 * is returned for chaining.
 */
fun <T : CharSequence> T.requireNotBlank(): T = apply { require(!isBlank()) { "String is blank" } }
fun <T : CharSequence> T.checkNotBlank(): T = apply { check(!isBlank()) { "String is blank" } }

fun <T: CharSequence?> T.requireNotNullOrBlank(): T = requireNotNull(this).requireNotBlank()
fun <T: CharSequence?> T.checkNotNullOrBlank(): T = checkNotNull(this).checkNotBlank()

val whitespaceRegex = "".toRegex()
private val invalidIdentifierRegex = "".toRegex()

/**
 * Bytes are read as chars of their signed value, so only leading and trailing ASCII whitespace
 * such as 0x20 or 0x0A is dropped; bytes from 0x80 up become chars above U+FF7F and are kept.
 */
fun ByteArray.trim(): ByteArray {
    return dropWhile { it.toInt().toChar().isWhitespace() }
        .dropLastWhile { it.toInt().toChar().isWhitespace() }
        .toByteArray()
}

/**
 * Each pass prefixes every line once, so level 2 with the default indentation gives four spaces,
 * and a level of 0 or below returns the text unchanged.
 */
fun String.addIndent(level: Int, indentation: String = "  "): String {
    var result = this
    repeat(level) {
        result = result.prependIndent(indentation)
    }
    return result
}

/**
 * Backslashes are escaped before quotes so the backslash added for a quote is not doubled, e.g.
 * a"b\ becomes "a\"b\\".
 */
val String.quoted
    get() = "\"" +
        replace("\\", "\\\\")
            .replace("\"", "\\\"") +
        "\""

fun String.snakeToLowerCamelCase() = snakeToUpperCamelCase().lowercaseFirstChar()

fun String.snakeToUpperCamelCase() = lowercase(Locale.ROOT)
    .replace(invalidIdentifierRegex, "_")
    .trim(*charArrayOf())
    .split(*charArrayOf())
    .joinToString(separator = "") {
        it.uppercaseFirstChar()
    }

/**
 * Uses String.uppercase, so one char may grow, e.g. "ß" becomes "SS"; empty input is returned as
 * is.
 */
fun String.uppercaseFirstChar(): String {
    var value =  this
    if (isNotEmpty()) value = this[0].toString().uppercase(Locale.ROOT) + substring(1)
    return value
}

fun String.lowercaseFirstChar(): String {
    var value = this
    if (isNotEmpty()) value = this[0].toString().lowercase(Locale.ROOT) + substring(1)
    return value
}

val String.htmlTitleFromHeader get() = if(contains("<title>") && this.contains("</title>")) substringAfter("<title>").substringBefore("</title>").trim() else null
/**
 * substringAfter and substringBefore return the whole string when a tag is missing, so text
 * without body tags comes back trimmed but otherwise whole.
 */
val String.htmlContentFromBody get() = substringAfter("<body>").substringBefore("</body>").trim()

fun String.ensureStartsWith(value: String) = if(startsWith(value)) this else value + this
fun String.ensureEndsWith(value: String) = if(endsWith(value)) this else this + value

/** The first three numbers of a version string as "major.minor.patch", e.g. "14" gives "14.0.0". */
fun String.toSemanticVersion(): String =
    Regex("\\d+").findAll(this).map { it.value.toInt() }.take(3).toList()
        .let { it + List(3 - it.size) { 0 } }
        .joinToString(".")
