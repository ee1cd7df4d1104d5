package com.ibm.health.external.actions

import com.ibm.health.common.annotations.Abortable

/**
 * A plugin that takes part in handling external actions (push notifications, deep links, shared
 * content). The coordinator offers each action to the registered receivers in turn.
 */
interface ExternalActionReceiver {
    /**
     * Returns Abort to keep the action from the remaining receivers, Continue to pass it on.
     */
    fun handle(action: ExternalAction): Abortable
}
