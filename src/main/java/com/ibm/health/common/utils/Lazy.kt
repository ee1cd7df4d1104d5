package com.ibm.health.common.utils

/** A [Lazy] that already holds its value. */
class EagerValue<out T>(override val value: T) : Lazy<T> {
    override fun isInitialized(): Boolean = true
}

internal class LambdaComparator<T>(private val check: (T, T) -> Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int = check(a, b)
}
