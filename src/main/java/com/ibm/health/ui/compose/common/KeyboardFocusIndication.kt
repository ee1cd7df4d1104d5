package com.ibm.health.ui.compose.common

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Zero gives square corners.
 */
val defaultKeyboardCornerRadius = 0.dp

/**
 * Remember an Indication for applying a keyboard navigation indication.
 * Unless you've a specific reason to use a custom Indication, you should use
 * the [keyboardFocusBorder] modifier instead.
 *
 * @param drawOutside Whether to draw the indication outside the target bounds
 * @param cornerRadius how large the corner radius should be for the drawn focus indicator
 *
 */
@Composable
fun rememberKeyboardFocus(
    cornerRadius: Dp = defaultKeyboardCornerRadius,
    drawOutside: Boolean = false,
): Indication {
    return KeyboardIndicationNodeFactory.rememberFactory(drawOutside, cornerRadius)
}

/**
 * Makes the element clickable via the Spacebar, restores its keyboard focus and,
 * if [drawIndication] is set, draws a keyboard focus indication for it.
 */
fun Modifier.keyboardFocusBorder(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    enabled: Boolean = true,
    addPadding: Boolean = false,
    drawOutside: Boolean = false,
    drawIndication: Boolean = true,
    focusRequester: FocusRequester? = null,
    cornerRadius: Dp = defaultKeyboardCornerRadius,
): Modifier = composed {
    // Padding comes after the indication, so the drawn focus border also encloses the padding.
    return@composed this
        .huiKeyboardClickable(enabled, onClick)
        .huiRestoreFocus(interactionSource, focusRequester)
        .let {
            if (drawIndication) {
                it.indication(
                    interactionSource,
                    KeyboardIndicationNodeFactory.rememberFactory(drawOutside, cornerRadius),
                )
            } else {
                it
            }
        }
        .semantics { hasKeyboardFocusBorder = true }
        .let {
            if (addPadding) {
                it.padding(horizontal = HuiTheme.dimens.half, vertical = HuiTheme.dimens.half)
            } else {
                it
            }
        }
}

fun Modifier.huiRestoreFocus(
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester? = null
): Modifier = composed {
    // A caller's requester lets it move focus here itself; without one, a requester is remembered
    // for this composition only.
    val focusRequester = focusRequester ?: remember { FocusRequester() }

    val interactionState by interactionSource.collectIsFocusedAsState()
    val isStartingKeyboardFocus = remember { mutableStateOf(false) }
    // Survives configuration changes
    val shouldRequestKeyboardFocusState = rememberSaveable { mutableStateOf(false) }

    // The effect restarts whenever the saved flag flips, and sees the focus state from the
    // composition that launched it.
    LaunchedEffect(shouldRequestKeyboardFocusState.value) {
        restoreFocusEffect(
            focusRequester = focusRequester,
            isStartingKeyboardFocus = isStartingKeyboardFocus,
            shouldRequestKeyboardFocusState = shouldRequestKeyboardFocusState,
            interactionState = interactionState,
        )
    }

    // Map the focus state from [collectIsFocusedAsState] to [shouldRequestKeyboardFocusState]
    LaunchedEffect(interactionState) {
        focusStateEffect(
            interactionState = interactionState,
            shouldRequestKeyboardFocusState = shouldRequestKeyboardFocusState
        )
    }
    // The requester is attached here, so a focus request targets this element.
    focusRequester(focusRequester)
}

fun Modifier.huiKeyboardClickable(enabled: Boolean, onClick: () -> Unit): Modifier {
    // When disabled, Spacebar presses are not handled here.
    if (!enabled) {
        return this
    }
    return onKeyPressed(Key.Spacebar) { onClick() }
}

@Composable
fun rememberInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }
