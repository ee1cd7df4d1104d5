// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.awaitCancellation

/** Reads state flows inside [derived], [autoRun] and the like, remembering each one it reads. */
public class Resolver internal constructor() {
    internal val seen = LinkedHashMap<StateFlow<*>, Any?>()

    internal fun <T> track(data: StateFlow<T>): T {
        // A derived flow computes a new value at each read (equal or not): its sources are tracked instead.
        if (data is DerivedStateFlow) return data.resolveIn(this)
        val value = data.value
        if (data !in seen) seen[data] = value
        return value
    }

    /** True while every flow read still holds the value that was read. */
    internal fun isCurrent(): Boolean = seen.all { (flow, value) -> flow.value == value }

    /** Suspends until one of the flows read holds another value (forever if none was read). */
    internal suspend fun awaitChange() {
        if (seen.isEmpty()) awaitCancellation()
        merge(*seen.map { (flow, value) -> flow.filter { it != value } }.toTypedArray()).first()
    }
}

/** Returns the current value of [data] and makes the surrounding observer depend on it. */
public fun <T> Resolver.get(data: StateFlow<T>): T = track(data)

/** Returns the current value of this flow and makes the surrounding observer depend on it. */
context(resolver: Resolver)
@JvmName("getFromContext")
public fun <T> StateFlow<T>.get(): T = resolver.track(this)

/** Runs [block] once with a resolver that tracks nothing afterwards. */
public fun <T> runWithResolver(block: Resolver.(Resolver) -> T): T = Resolver().let { it.block(it) }

internal inline fun <T> resolve(block: Resolver.(Resolver) -> T): Pair<T, Resolver> =
    Resolver().let { it.block(it) to it }
