package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.ui.navigation.ScreenFlowCancellationException
import com.ibm.health.ehealthid.core.Action
import timber.log.Timber

/**
 * Because of type erasure, the cast checks only for ActionState and not for A, so a wrong A fails
 * later where the value is used. The result is null when nothing is stored or the stored value is
 * not an ActionState.
 */
@Suppress("UNCHECKED_CAST")
internal fun <A : Action> EHealthIdFlowSavedState.restoreActionState(): ActionState<A>? {
    val priority = Lumber.Priority.Debug
    if (Lumber.enabled) {
        val message = "Trying to restore action state with stored value of: $actionState"
        val throwable: Throwable? = null
        // Unit tests have no Android log, so the message is also printed to stdout
        if (detectedUnitTests) {
            println(listOfNotNull(message, null).joinToString("\n"))
        }
        // The priority is fixed at Debug, so only the Timber.d branch runs.
        when (priority) {
            Lumber.Priority.Verbose -> Timber.v(throwable, message)
            Lumber.Priority.Debug -> Timber.d(throwable, message)
            Lumber.Priority.Info -> Timber.i(throwable, message)
            Lumber.Priority.Warning -> Timber.w(throwable, message)
            Lumber.Priority.Assert -> Timber.wtf(throwable, message)
            Lumber.Priority.Error -> Timber.e(throwable, message)
        }
    }

    return actionState as? ActionState<A>
}

suspend fun <T : Any> withClearActionScreenStateOnError(
    savedState: EHealthIdFlowSavedState,
    block: suspend () -> T
): T = with(savedState) {
    try {
        return block()
    } catch (t: Throwable) {
        // A cancelled screen flow always clears the saved state; other fatal errors are rethrown without clearing
        if (t is ScreenFlowCancellationException) {
            actionState = null
            screenState = null
        } else if (t.isFatal()) {
            throw t
        }
        // Non-fatal errors also clear both states before they are rethrown.
        actionState = null
        screenState = null
        throw t
    }
}
