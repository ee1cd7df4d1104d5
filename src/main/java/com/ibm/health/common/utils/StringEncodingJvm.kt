/*
 * Converts between strings and bytes by charset name. For the generic UTF-16 and UTF-32 charsets,
 * encoding writes little-endian bytes prefixed with the matching little-endian byte order mark,
 * while decoding uses the named charset as given.
 */
package com.ibm.health.common.utils

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * Looked up by name because StandardCharsets has no UTF-32 constants.
 */
private val UTF_32: Charset by lazy { Charset.forName("UTF-32") }
private val UTF_32LE: Charset by lazy { Charset.forName("UTF-32LE") }

fun String.encodeWithCharset(encoding: String): ByteArray {
    // Charset.forName throws for unknown or unsupported names.
    val charset = Charset.forName(encoding)
    return when (charset) {
        StandardCharsets.UTF_16 ->
            ByteOrderMark.UTF_16LE.sequence + this.toByteArray(StandardCharsets.UTF_16LE)
        UTF_32 ->
            ByteOrderMark.UTF_32LE.sequence + this.toByteArray(UTF_32LE)
        else ->
            this.toByteArray(charset)
    }
}

fun ByteArray.decodeWithCharset(encoding: String): String {
    val charset = Charset.forName(encoding)
    return String(this, charset)
}
