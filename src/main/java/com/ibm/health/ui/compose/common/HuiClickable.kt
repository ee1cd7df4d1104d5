/*
 * Builds clickable modifiers that pair a keyboard focus border with Compose's click handling,
 * sharing one interaction source and one click lambda between them. Each modifier remembers an
 * interaction source when none is given, optionally wraps onClick in a remembered throttled
 * lambda, then chains keyboardFocusBorder before clickable or combinedClickable. Both are built
 * inside composed, so their remember calls are kept separately for each element that uses the
 * modifier.
 */
package com.ibm.health.ui.compose.common

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.Role

fun Modifier.huiClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = Role.Button,
    addKeyboardFocusPadding: Boolean = false,
    keyboardFocusCornerRadius: Dp = defaultKeyboardCornerRadius,
    focusRequester: FocusRequester? = null,
    throttled: Boolean = true,
    drawKeyboardIndication: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // The same source is handed to both chained modifiers, so they observe one shared set of
    // interactions.
    val mutableInteractionSource = interactionSource ?: rememberInteractionSource()
    // Both chained modifiers receive this one lambda, so throttling applies on each path that
    // invokes it.
    val onClickEvent: () -> Unit = if (throttled) {
        rememberThrottled(onClick = onClick)
    } else {
        onClick
    }

    // A null indication falls back to LocalIndication.current in the clickable call below.
    this
        .keyboardFocusBorder(
            interactionSource = mutableInteractionSource,
            onClick = onClickEvent,
            enabled = enabled,
            addPadding = addKeyboardFocusPadding,
            drawIndication = drawKeyboardIndication,
            focusRequester = focusRequester,
            cornerRadius = keyboardFocusCornerRadius
        )
        .clickable(
            interactionSource = mutableInteractionSource,
            indication = indication ?: LocalIndication.current,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClickEvent
        )
}

/**
 * Unlike huiClickable, role defaults to null here and no drawKeyboardIndication is passed on, so
 * keyboardFocusBorder uses its own default for it.
 */
fun Modifier.huiCombinedClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    role: Role? = null,
    onClickLabel: String? = null,
    onLongClickLabel: String? = null,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    addKeyboardFocusPadding: Boolean = false,
    keyboardFocusCornerRadius: Dp = defaultKeyboardCornerRadius,
    focusRequester: FocusRequester? = null,
    throttled: Boolean = true,
) = composed {
    val mutableInteractionSource = interactionSource ?: rememberInteractionSource()
    // Only the short click is throttled; onLongClick goes to combinedClickable unwrapped and fires
    // on every long press.
    val onClickEvent = if (throttled) {
        rememberThrottled(onClick = onClick)
    } else {
        onClick
    }

    this
        .keyboardFocusBorder(
            interactionSource = mutableInteractionSource,
            onClick = onClickEvent,
            enabled = enabled,
            addPadding = addKeyboardFocusPadding,
            focusRequester = focusRequester,
            cornerRadius = keyboardFocusCornerRadius
        )
        .combinedClickable(
            interactionSource = mutableInteractionSource,
            indication = indication ?: LocalIndication.current,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick,
            onClick = onClickEvent
        )
}
