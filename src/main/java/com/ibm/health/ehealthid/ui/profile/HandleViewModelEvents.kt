/*
 * Passes each event from a ReactiveState's eventNotifier to a handler whose type matches the
 * state's event type.
 */
package com.ibm.health.ehealthid.ui.profile

import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.handleEvents

/**
 * Must be called from a coroutine, since handleEvents suspends.
 */
suspend fun <E : ErrorEvents> ReactiveState<E>.handleViewModelEvents(eventsHandler: E) {
    eventNotifier.handleEvents(eventsHandler)
}
