/*
 * Sends an external action to each registered plugin that is an ExternalActionReceiver, in
 * registry order, and stops after the first one that returns Abort. An action can be handled at
 * once, or parked in externalAction by handlePushIntent and dispatched later by the no-argument
 * handleExternalAction.
 */
package com.ibm.health.external.actions

import android.content.Intent
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.plugin.PluginRegistry
import timber.log.Timber

class ExternalActionCoordinator(private val registry: PluginRegistry) {
    /**
     * Holds at most one pending action; a newer push intent replaces one not yet handled.
     */
    var externalAction: ExternalAction? = null

    fun handleExternalAction() {
        externalAction?.let {
            handleExternalAction(it)
            // Cleared after dispatch so the same pending action is not delivered twice.
            externalAction = null
        }
    }

    fun handleExternalAction(action: ExternalAction) {
        if (Lumber.enabled) {
            val message = "Handle external action: $action"
            // Under unit tests the message is also written to standard output.
            if (detectedUnitTests) {
                println(listOfNotNull(message, null).joinToString("\n"))
            }
            when (Lumber.Priority.Debug) {
                Lumber.Priority.Verbose -> Timber.v(t = null, message = message)
                Lumber.Priority.Debug -> Timber.d(t = null, message = message)
                Lumber.Priority.Info -> Timber.i(t = null, message = message)
                Lumber.Priority.Warning -> Timber.w(t = null, message = message)
                Lumber.Priority.Assert -> Timber.wtf(t = null, message = message)
                Lumber.Priority.Error -> Timber.e(t = null, message = message)
            }
        }

        // Stops at the first receiver that aborts the handling.
        for (receiver in registry.plugins.value.filterIsInstance<ExternalActionReceiver>()) {
            if (receiver.handle(action) == Abort) break
        }
    }

    fun handlePushIntent(intent: Intent) {
        // Intents that are not push messages give null and leave any pending action as it is.
        intent.externalAction()?.let { action ->
            externalAction = action
        }
    }
}
