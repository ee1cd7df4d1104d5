/*
 * Turns a suspend call into a FlowBackStackEntry by passing the caller's coroutineContext along
 * with the other arguments, and also exposes one shared MainScope.
 */
package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.coroutineContext

/**
 * Created on first access, then reused by every later reader.
 */
val mainScope: CoroutineScope by lazy { MainScope() }

/**
 * Being suspend is what lets this read coroutineContext, so callers need not pass it.
 */
internal suspend fun <T> FlowBackStackEntry(
    resultNav: NullableResultNav<T>,
    screenFlow: suspend (screenInfo: ScreenInfo, onResult: suspend (T) -> Unit) -> Unit,
    screenInfo: ScreenInfo,
    isExplicit: Boolean,
    onResult: (T) -> Unit,
    onError: (Throwable) -> Unit
): FlowBackStackEntry<T> = FlowBackStackEntry(
    resultNav,
    coroutineContext,
    screenFlow,
    screenInfo,
    isExplicit,
    onResult,
    onError
)
