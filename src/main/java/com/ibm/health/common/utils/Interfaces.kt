/*
 * Declares small contracts shared across the app: cache clearing through a registry, refreshing, a
 * countdown timer and companions that look up sealed values. The only method body is
 * SealedValueCompanion's lookup by value.
 */
package com.ibm.health.common.utils

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant

interface KvnrProvider {
    suspend fun getKvnr(): String
}

interface PinSecureValidator {
    fun isPinSecure(pin: String): Boolean
    fun isPinFormatCorrect(pin: String): Boolean
}

interface ClearableCache {
    fun clearCache()
}

interface ClearableRegistry {
    fun registerClearable(clearable: ClearableCache)
    fun clear()
}

/** Something that can reload its data; [outdated] names what needs a refresh. */
interface Refreshable {
    val outdated: Set<Refreshable>
    suspend fun refresh()
}

abstract class MutexRefreshable : Refreshable, ClearableCache

interface CountdownTimer {
    val finished: SharedFlow<Unit>
    val remainingSeconds: StateFlow<Long?>
    val timeoutAt: StateFlow<Instant?>
    suspend fun start(seconds: Long)
    suspend fun start(instant: Instant)
    fun cancel()
}

interface SealedEnumCompanion<T> {
    fun valueOf(name: String): T
}

interface SealedCompanion<V, T> {
    val values: List<T>
    fun valueOf(value: V): T?
}

/**
 * Implements java.io.Serializable, so subclasses can go through Java serialization if their fields
 * allow it.
 */
abstract class SealedValue<V>(val value: V) : java.io.Serializable

interface SealedValueCompanion<V, T : SealedValue<V>> : SealedCompanion<V, T> {
    /**
     * This is a linear search over values that returns the first entry with an equal value, or
     * null when none matches.
     */
    override fun valueOf(value: V): T? = values.find { it.value == value }
}
