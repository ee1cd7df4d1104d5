package com.ibm.health.common.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A coroutine mutex that the coroutine holding it (and its children) can enter again.
 *
 * Ownership travels in the coroutine context. With `takeOver`, a caller does not wait for a lock
 * held by another coroutine but runs as a co-owner (e.g. a flow that interrupts the current one).
 */
class ReentrantMutex {
    private val mutex = Mutex()

    /** Runs [block] with this mutex known to the context (see [getAllInContext]), without locking it. */
    suspend fun <T> addToContext(block: suspend () -> T): T {
        val state = coroutineContext[MutexState] ?: MutexState(emptyList(), emptySet())
        if (this in state.known) return block()
        return withContext(MutexState(state.known + this, state.held)) { block() }
    }

    suspend fun <T> withLock(takeOver: Boolean = false, block: suspend () -> T): T {
        val state = coroutineContext[MutexState] ?: MutexState(emptyList(), emptySet())
        if (this in state.held) return block()
        val newState = MutexState(if (this in state.known) state.known else state.known + this, state.held + this)
        return if (takeOver && mutex.isLocked) {
            withContext(newState) { block() }
        } else {
            mutex.withLock { withContext(newState) { block() } }
        }
    }

    internal class MutexState(
        val known: List<ReentrantMutex>,
        val held: Set<ReentrantMutex>,
    ) : AbstractCoroutineContextElement(MutexState) {
        companion object Key : CoroutineContext.Key<MutexState>
    }

    companion object {
        /** All mutexes added to the current coroutine context, outermost first. */
        suspend fun getAllInContext(): List<ReentrantMutex> = coroutineContext[MutexState]?.known.orEmpty()
    }
}

/** Locks all [mutexes] in order and runs [block]. */
suspend fun <T> withLock(mutexes: List<ReentrantMutex>, takeOver: Boolean = false, block: suspend () -> T): T =
    if (mutexes.isEmpty()) block() else mutexes.first().withLock(takeOver) { withLock(mutexes.drop(1), takeOver, block) }

@JvmName("withLockAll")
suspend fun <T> List<ReentrantMutex>.withLock(takeOver: Boolean = false, block: suspend () -> T): T =
    withLock(this, takeOver, block)

/** Locks this mutex if there is one. */
suspend fun <T> ReentrantMutex?.withOptionalLock(takeOver: Boolean = false, block: suspend () -> T): T =
    if (this == null) block() else withLock(takeOver, block)

/**
 * Runs [block] with the elements of [context] (dispatcher, contextual values), keeping the current
 * job and the locks held by the current coroutine.
 */
suspend fun <T> bridge(context: CoroutineContext, block: suspend () -> T): T {
    val locks = coroutineContext[ReentrantMutex.MutexState]
    val target = context.minusKey(Job).minusKey(ReentrantMutex.MutexState)
    return withContext(if (locks != null) target + locks else target) { block() }
}
