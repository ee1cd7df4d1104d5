package com.ibm.health.common.crypto

import com.ibm.health.common.logging.Lumber
import java.security.GeneralSecurityException

/**
 * Perform constant time equality check for byte arrays.
 */
fun ByteArray?.constantTimeEquals(other: ByteArray?): Boolean {
    if (this == null && other == null) return true
    // Only contents are compared in constant time. A size mismatch or a single null returns at
    // once, while two nulls count as equal.
    if (this == null || other == null || this.size != other.size) return false
    var equals = true
    this.indices.forEach {
        // The comparison comes before && so it always runs, and no byte index exits early.
        equals = this[it] == other[it] && equals
    }
    return equals
}

/**
 * Call function safely:
 * Catch security exceptions and return false, otherwise return true.
 */
@Suppress("SwallowedException")
inline fun isSecure(block: () -> Unit): Boolean {
    return try {
        block()
        true
    } catch (e: GeneralSecurityException) {
        Lumber.debug(exception = e)
        false
    }
}

/**
 * Given an iterable, return a list of all secure values, i.e. ignore security exceptions.
 */
inline fun <T> Iterable<T>.filterSecure(block: (T) -> Unit): List<T> {
    return filter { item ->
        isSecure {
            block(item)
        }
    }
}

/**
 * Given an iterable, return a list of all secure transformed/mapped values,
 * ignoring security exceptions.
 */
inline fun <T, R> Iterable<T>.mapSecure(block: (T) -> R): List<R> {
    val result = ArrayList<R>()
    for (item in this) {
        try {
            result.add(block(item))
        } catch (e: GeneralSecurityException) {
            // A failing item is logged and dropped, so the result can be shorter than the input.
            // Other exceptions propagate.
            Lumber.debug(exception = e)
        }
    }
    return result
}
