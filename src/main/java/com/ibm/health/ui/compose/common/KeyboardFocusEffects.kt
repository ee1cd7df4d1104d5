package com.ibm.health.ui.compose.common

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Gives focus back to the element that had it before the composition was recreated: when the saved
 * flag says so and the element is not focused now, focus is requested while
 * [isStartingKeyboardFocus] is set.
 */
internal fun restoreFocusEffect(
    focusRequester: FocusRequester,
    isStartingKeyboardFocus: MutableState<Boolean>,
    shouldRequestKeyboardFocusState: MutableState<Boolean>,
    interactionState: Boolean,
) {
    if (!shouldRequestKeyboardFocusState.value || interactionState) return
    isStartingKeyboardFocus.value = true
    try {
        focusRequester.requestFocus()
    } finally {
        isStartingKeyboardFocus.value = false
    }
}

/** Keeps the saved flag in step with whether the element is focused. */
internal fun focusStateEffect(
    interactionState: Boolean,
    shouldRequestKeyboardFocusState: MutableState<Boolean>,
) {
    shouldRequestKeyboardFocusState.value = interactionState
}

/** An interaction source whose focus state never changes: it only ever emits [state]. */
class StaticFocusInteractionSource(val state: FocusInteraction) : InteractionSource {
    override val interactions: Flow<Interaction> = flowOf(state)
}
