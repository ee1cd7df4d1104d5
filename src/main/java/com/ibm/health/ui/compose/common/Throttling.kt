/*
 * Wraps a click callback so that calls within the interval after its last run are dropped.
 */
package com.ibm.health.ui.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

const val defaultThrottleMillis = 600L

@Composable
fun rememberThrottled(
    onClick: () -> Unit,
    millis: Long = defaultThrottleMillis
): () -> Unit {
    val throttleHandler = remember(millis) { ThrottleHandler(millis) }
    return remember(throttleHandler, onClick) { { throttleHandler.executeThrottled(onClick) } }
}
