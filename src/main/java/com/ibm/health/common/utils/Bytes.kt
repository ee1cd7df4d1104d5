/*
 * Small byte array helpers for hex encoding and decoding and for splitting at an index.
 */
package com.ibm.health.common.utils

val emptyByteArray = ByteArray(0)

/** Lower-case hex digits, bytes joined by [separator]. */
fun ByteArray.encodeHex(separator: String = ""): String =
    joinToString(separator) { (it.toInt() and 0xFF).toString(16).padStart(2, '0') }

fun encodeHex(bytes: ByteArray): String = bytes.encodeHex()

/** Decodes hex digits (either case); whitespace is ignored. */
fun String.decodeHex(): ByteArray {
    val digits = filterNot { it.isWhitespace() }
    // For example, "0a 1F" filters to "0a1F" and decodes to the bytes 0x0a and 0x1f. A non-hex
    // digit throws from toInt(16).
    require(digits.length % 2 == 0) { "Hex string has an odd length" }
    return ByteArray(digits.length / 2) { digits.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

fun ByteArray.copyFromIndex(index: Int): ByteArray = copyOfRange(index, size)

/**
 * The index is the first byte of the second half, so splitAt(1) on three bytes gives one byte and
 * two.
 */
fun ByteArray.splitAt(index: Int): Pair<ByteArray, ByteArray> = copyOfRange(0, index) to copyFromIndex(index)
