/*
 * Adapts a NullableResultNav source to deliver results of type R, delegating both locking and
 * pushing to the source.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex
import com.ibm.health.common.utils.RestorableMapper

/**
 * Transforms the type of the result of a [ResultNav] based on a [RestorableMapper.Ref]
 */
class MappedResultNav<T, R>(
    val source: NullableResultNav<T>,
    val transform: RestorableMapper.Ref<T, R>
) : ResultNav<R>() {

    override suspend fun getMutex(): ReentrantMutex? {
        return source.getMutex()
    }

    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (R) -> Unit,
        onError: (Throwable) -> Unit
    ): BackStackEntry {
        // Only onResult is wrapped, converting each result through transform.instance; onError and
        // the returned BackStackEntry come straight from the source.
        return source.push(screenInfo, { result ->
            onResult(transform.instance(result))
        }, onError)
    }

    override fun toString(): String {
        return "${this::class.simpleName}($source)"
    }
}
