/*
 * Detects a leading byte order mark from the ByteOrderMark constants and strips it from byte
 * arrays or strings.
 */
package com.ibm.health.common.utils

const val unicodeBOM = ""
fun String.removeBOM(): String = this.removePrefix(unicodeBOM)

fun ByteArray.removeBOM(): ByteArray = detectBOM()?.let {
    sliceArray(it.sequence.size until size)
} ?: this

fun ByteArray.detectBOM(): ByteOrderMark? = enumValues<ByteOrderMark>().find {
    this.startsWith(it.sequence)
}
