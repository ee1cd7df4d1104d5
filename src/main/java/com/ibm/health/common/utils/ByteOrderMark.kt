package com.ibm.health.common.utils

/** Unicode byte order marks; UTF-32LE comes before UTF-16LE since it starts with the same bytes. */
enum class ByteOrderMark(val sequence: ByteArray) {
    UTF_8(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())),
    UTF_32BE(byteArrayOf(0, 0, 0xFE.toByte(), 0xFF.toByte())),
    UTF_32LE(byteArrayOf(0xFF.toByte(), 0xFE.toByte(), 0, 0)),
    UTF_16BE(byteArrayOf(0xFE.toByte(), 0xFF.toByte())),
    UTF_16LE(byteArrayOf(0xFF.toByte(), 0xFE.toByte())),
}

fun ByteArray.startsWith(prefix: ByteArray): Boolean =
    size >= prefix.size && prefix.indices.all { this[it] == prefix[it] }
