package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex
import com.ibm.health.common.utils.Restorable

/**
 * Implementation for mapping a [NullableResultNav] into another one where a map function is applied to the result.
 */
internal class MappedNullableResultNav<T, R>(
    val source: NullableResultNav<T>,
    val transform: Restorable<(T) -> R>,
) : NullableResultNav<R>() {
    /**
     * Uses the source's mutex, so the mapped and source navigators share one lock.
     */
    override suspend fun getMutex(): ReentrantMutex? {
        return source.getMutex()
    }

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (R) -> Unit,
        onError: (Throwable) -> Unit,
    ): BackStackEntry {
        // Only results are mapped, through the Restorable's instance when they arrive; errors pass
        // through unchanged.
        return source.push(
            screenInfo,
            onResult = { onResult(transform.instance(it)) },
            onError = onError,
        )
    }

    override fun toString(): String {
        return "${this::class.simpleName}($source)"
    }
}
