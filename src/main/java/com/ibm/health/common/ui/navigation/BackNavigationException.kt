package com.ibm.health.common.ui.navigation

/**
 * Thrown when the user navigates back within a screen flow.
 */
public class BackNavigationException(
    cause: Throwable? = null,
) : ScreenFlowCancellationException(cause = cause)
