/*
 * Concatenates byte arrays by allocating the total size once and copying each part at a running
 * offset.
 */
package com.ibm.health.common.utils

/**
 * Concatenates the arrays in order.
 */
fun Collection<ByteArray>.join(): ByteArray {
    val result = ByteArray(sumOf { it.size })
    var offset = 0
    for (part in this) {
        part.copyInto(result, offset)
        offset += part.size
    }
    return result
}
