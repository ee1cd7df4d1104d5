/*
 * Extension helpers for lists, maps and sets. Most of them build and return new collections, while
 * filterAndRemoveAll changes its receiver and the coRecursive pair nest suspend callbacks. The map
 * join variants first take the union of all keys through the set join, then use getAll to collect
 * each key's values in collection order.
 */
package com.ibm.health.common.utils

fun <T> Comparator(check: (T, T) -> Int): Comparator<T> = LambdaComparator(check)

fun <M : Map<K, V>, K, V> M.takeIfNotEmpty(): M? {
    return if (isEmpty()) null else this
}

fun <C : Collection<T>, T> C.takeIfNotEmpty(): C? {
    return if (isEmpty()) null else this
}

/**
 * The predicate sees the current chunk and the next element, and true starts a new chunk; for
 * example, [1,2,5,6] with "element minus chunk's last element > 1" gives [[1,2],[5,6]], and empty
 * input gives an empty list.
 */
fun <T> Iterable<T>.chunkedBy(predicate: (List<T>, T) -> Boolean): List<List<T>> {
    val results = mutableListOf<MutableList<T>>()

    var lastChunk: MutableList<T>? = null
    this.forEach {
        if (lastChunk == null || predicate(lastChunk!!, it)) {
            lastChunk = mutableListOf(it)
            results.add(lastChunk!!)
        } else {
            lastChunk!!.add(it)
        }
    }

    return results
}

/**
 * Inserts block(previous, next) between each adjacent pair; result.last() is always the previous
 * original element because value is appended after the inserted one, so [1,3] with a summing block
 * gives [1,4,3].
 */
fun <T> Iterable<T>.interleave(block: (Pair<T, T>) -> T): List<T> {
    val iterator = this.iterator()
    val result = mutableListOf<T>()
    if (iterator.hasNext()) {
        result.add(iterator.next())
    }
    while (iterator.hasNext()) {
        val value = iterator.next()
        result.add(block(result.last() to value))
        result.add(value)
    }
    return result
}

/**
 * Works like interleave, but a null from block inserts nothing for that pair.
 */
fun <T> Iterable<T>.interleaveNotNull(block: (Pair<T, T>) -> T?): List<T> {
    val iterator = this.iterator()
    val result = mutableListOf<T>()
    if (iterator.hasNext()) {
        result.add(iterator.next())
    }
    while (iterator.hasNext()) {
        val value = iterator.next()
        block(result.last() to value)?.let { interleaved -> result.add(interleaved) }
        result.add(value)
    }
    return result
}

inline fun <T, G> Collection<T>.distinctGroupBy(block: (T) -> G): Map<G, T> =
    this.associateBy(block) { it }

/**
 * The predicate runs first, so result.add only runs for matches, and because add returns true
 * every matching element is both removed and returned.
 */
fun <T> MutableList<T>.filterAndRemoveAll(predicate: (T) -> Boolean): List<T> {
    val result = mutableListOf<T>()
    this.removeAll {
        predicate(it) && result.add(it)
    }
    return result
}

// Nests the reducers from first to last element; the innermost call runs block.
suspend fun <T, R> List<T>.coRecursiveForEach(
    reducer: suspend (T, next: suspend () -> R) -> R,
    block: suspend () -> R
): R = when {
    this.isEmpty() -> block()
    else -> {
        // Each level hands the reducer a next lambda that recurses on the rest; a reducer that
        // never calls next skips the remaining reducers and block.
        reducer(this.first()) {
            this.drop(1).coRecursiveForEach(reducer, block)
        }
    }
}

// Nests the reducers from last to first element; the innermost call runs block.
suspend fun <T, R> List<T>.coRecursiveForEachReversed(
    reducer: suspend (T, next: suspend () -> R) -> R,
    block: suspend () -> R
): R = when {
    this.isEmpty() -> block()
    else -> {
        reducer(this.last()) {
            this.dropLast(1).coRecursiveForEachReversed(reducer, block)
        }
    }
}

fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> =
    map {
        if (block(it))
            newValue
        else
            it
    }

/**
 * Keys that share a value are grouped under that value.
 */
fun <K, V> Map<K, V>.invert(): Map<V, List<K>> =
    this.entries.groupBy({ it.value }, { it.key })

/**
 * When values repeat, the key of the later entry wins.
 */
fun <K, V> Map<K, V>.distinctInvert(): Map<V, K> =
    this.entries.associate { it.value to it.key }

fun <K, V> Map<K, V>.replace(key: K, update: (V) -> V): Map<K, V> {
    return when {
        !this.containsKey(key) -> this
        else -> this + (key to update(this.getValue(key)))
    }
}

/**
 * update receives containsKey separately because a null oldValue can also mean a stored null.
 */
fun <K, V> Map<K, V>.addOrReplace(key: K, update: (Boolean, V?) -> V): Map<K, V> {
    val containsKey = this.containsKey(key)
    val oldValue: V? = this[key]
    return this + (key to update(containsKey, oldValue))
}

fun <K, V> Map<K, V>.remove(key: K, remove: (V) -> Unit): Map<K, V> {
    return when {
        !this.containsKey(key) -> this
        else -> {
            val value = this.getValue(key)
            remove(value)
            this - key
        }
    }
}


fun <K, V> Collection<Map<K, V>>.getAll(key: K): List<V> {
    val result = mutableListOf<V>()
    this.forEach {
        if (it.containsKey(key)) {
            result.add(it.getValue(key))
        }
    }
    return result
}

fun <T> Collection<Set<T>>.join(): Set<T> =
    this.fold(emptySet()) { acc, set -> acc + set }

@JvmName("joinList")
fun <T> Collection<List<T>>.join(): List<T> =
    this.fold(emptyList()) { acc, set -> acc + set }

/**
 * For a key held by several maps, the value from the last such map wins.
 */
@JvmName("joinMap")
fun <K, V> Collection<Map<K, V>>.join(): Map<K, V> {
    return this.map { it.keys }
        .join()
        .associateWith { key ->
            this.getAll(key).last()
        }
}

fun <K, V, J> Collection<Map<K, V>>.join(block: (List<V>) -> J): Map<K, J> {
    return this.map { it.keys }
        .join()
        .associateWith { key ->
            block(this.getAll(key))
        }
}

fun <K, V, J> Collection<Map<K, V>>.joinWithKeys(block: (K, List<V>) -> J): Map<K, J> {
    return this.map { it.keys }
        .join()
        .associateWith { key ->
            block(key, this.getAll(key))
        }
}

/**
 * If value is present, minus removes only its first occurrence.
 */
fun <T> Collection<T>.toggle(value: T): List<T> = when {
    this.contains(value) -> this - value
    else -> this + value
}

fun <T> Set<T>.toggle(value: T): Set<T> = when {
    this.contains(value) -> this - value
    else -> this + value
}
