package com.ibm.health.common.utils

import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A result that is completed from elsewhere (e.g. a callback) and awaited with [await].
 *
 * Each [await] consumes the result, so the awaitable can be used again: a screen's result entry and
 * `show` await one result after another, and a kept result would hand the same one out forever.
 * The flag is taken as callers pass it; it does not change that.
 */
class Awaitable<T>(@Suppress("unused") private val flag: Boolean = false) {
    @Volatile
    private var deferred = CompletableDeferred<T>()

    fun complete(value: T): Boolean = deferred.complete(value)

    fun completeExceptionally(exception: Throwable): Boolean = deferred.completeExceptionally(exception)

    /** Runs [block] (which should lead to completion) and waits for the result. */
    suspend fun await(block: suspend () -> Unit = {}): T {
        val current = deferred
        block()
        try {
            return current.await()
        } finally {
            if (current.isCompleted) {
                synchronized(this) {
                    if (deferred === current) deferred = CompletableDeferred()
                }
            }
        }
    }
}

/** Computes its value once, on the first [get]. */
class LazySuspend<T>(private val initializer: suspend () -> T) {
    private val mutex = Mutex()
    @Volatile
    private var holder: Array<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun get(): T {
        holder?.let { return it[0] as T }
        return mutex.withLock {
            (holder ?: arrayOf<Any?>(initializer()).also { holder = it })[0] as T
        }
    }
}

/** Maps all elements concurrently. */
suspend fun <T, R> Iterable<T>.parallelMap(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}

/** A lazily initialized property that can also be set. */
fun <T> lazyVar(initializer: () -> T): SynchronizedLazyVarReadWriteProperty<T> =
    SynchronizedLazyVarReadWriteProperty(initializer)

/** Runs [block] on the main thread and waits for it. */
fun <T> runBlockingOnMainThread(block: () -> T): T =
    if (Looper.myLooper() == Looper.getMainLooper()) block() else runBlocking(Dispatchers.Main) { block() }
