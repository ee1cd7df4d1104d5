package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.CancellationException

/**
 * Ends (part of) a screen flow. As a [CancellationException] it passes through the error handling of
 * the launched coroutines instead of being reported as an error.
 */
public open class ScreenFlowCancellationException(
    message: String? = null,
    cause: Throwable? = null,
) : CancellationException(message) {
    init {
        cause?.let { initCause(it) }
    }
}

/** Thrown to leave the whole screen flow. */
public class ExitScreenFlowException(cause: Throwable? = null) : ScreenFlowCancellationException(cause = cause)
