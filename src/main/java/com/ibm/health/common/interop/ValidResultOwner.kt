package com.ibm.health.common.interop

import kotlinx.coroutines.flow.StateFlow

/** Holds a [result] that may only be read while [isValid] is true. */
interface ValidResultOwner<out T> {
    val isValid: StateFlow<Boolean>
    val result: T
}

/** Returns [value] if this owner is valid, else throws [IllegalStateException]. */
fun <T> ValidResultOwner<*>.returnIfIsValid(value: T): T = runIfIsValid { value }

/** Runs [block] if this owner is valid, else throws [IllegalStateException]. */
inline fun <T> ValidResultOwner<*>.runIfIsValid(block: () -> T): T {
    check(isValid.value) { "Result requested while the input is not valid" }
    return block()
}
