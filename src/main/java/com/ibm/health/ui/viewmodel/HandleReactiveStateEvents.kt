/*
 * Suspends the caller while the view model's event notifier delivers its events to the given
 * handler.
 */
package com.ibm.health.ui.viewmodel

import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.handleEvents

internal suspend fun handleReactiveStateEvents(
    viewModel: ReactiveState<ErrorEvents>,
    eventsHandler: ErrorEvents,
) {
    viewModel.eventNotifier.handleEvents(eventsHandler)
}
