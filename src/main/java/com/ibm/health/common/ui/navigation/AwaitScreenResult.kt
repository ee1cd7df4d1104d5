package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.Awaitable
import kotlinx.coroutines.CoroutineScope

/**
 * Awaits the screen result from [screenResultAwaitable].
 */
internal suspend fun CoroutineScope.awaitScreenResult(
    screenResultAwaitable: Awaitable<*>
): Any? = screenResultAwaitable.await {}
