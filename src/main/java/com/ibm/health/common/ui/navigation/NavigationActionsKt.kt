@file:JvmName("NavigationActionsKt")

package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

val CloseAction = SideAction<Unit>()
fun triggerCloseAction() = CloseAction.trigger(Unit)

/**
 * Trigger the close and await the result of the first code block listening to this sidechannel.
 * This guarantees some handler picked up the request to close a screen.
 */
suspend fun awaitTriggerCloseAction(): Boolean {
    // Holds trigger's return value, which is returned once resultTrigger first emits.
    var resultTriggerResult = false
    return CloseAction.resultTrigger
        .onSubscription {
            // Triggering inside onSubscription means the collector is already listening, so the
            // first result cannot be missed.
            resultTriggerResult = CloseAction.trigger(Unit)
        }
        .first()
        .let { resultTriggerResult }
}
