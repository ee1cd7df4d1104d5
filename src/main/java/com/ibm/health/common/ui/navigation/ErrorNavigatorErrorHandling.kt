package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.isFatal

/**
 * Runs [block]; a non-fatal error is shown in the error dialog and gives null, so the flow goes on.
 * Fatal errors (and back navigation) pass through.
 */
public suspend fun <R> ErrorNavigator.withErrorHandling(block: suspend () -> R): R? =
    try {
        block()
    } catch (e: Throwable) {
        if (e.isFatal()) throw e
        errorDialog(e).show()
        null
    }
