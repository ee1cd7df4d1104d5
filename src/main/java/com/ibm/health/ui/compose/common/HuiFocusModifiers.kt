package com.ibm.health.ui.compose.common

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.modifier.modifierLocalProvider
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Defaults to null, so a consumer with no huiFocus provider above it receives null.
 */
private val ModifierLocalFocusProperties = modifierLocalOf<HuiFocusProperties?> { null }

/**
 * Specify that this composable can be focused but name the composable manually using a
 * [HuiFocusOrderManager].
 */
fun Modifier.huiFocus(
    focusOrderManager: HuiFocusOrderManager,
    focusIdentifierName: String,
    overrideFocusDirections: Boolean = true
): Modifier {
    // If the manager has no requester for this name, the modifier is returned unchanged, with no
    // requester, properties or provided value attached.
    val requester = focusOrderManager.requesterWithName(focusIdentifierName) ?: return this
    val modifier = focusRequester(requester)
    if (overrideFocusDirections) {
        // The provided HuiFocusProperties come only with overridden directions; with
        // overrideFocusDirections false, this call supplies nothing to consumeHuiFocusProperties.
        return modifier.focusProperties { focusOrderManager.propertiesForName(this, focusIdentifierName) }
            .modifierLocalProvider(ModifierLocalFocusProperties) { focusOrderManager.huiFocusProperties(requester) }
    }
    return modifier
}

/**
 * Reads the [HuiFocusProperties] provided by [huiFocus] and passes them to [action].
 */
fun Modifier.consumeHuiFocusProperties(action: (HuiFocusProperties?) -> Unit) =
    this.modifierLocalConsumer {
        val value = ModifierLocalFocusProperties.current
        action(value)
    }

/**
 * Specify that this composable can be focused and provide an [interactionSource] for managing
 * [Interaction]s which will represent the focus state of the component.
 * The composable can only take focus while the input mode is not touch.
 */
fun Modifier.focusableInNonTouchMode(
    enabled: Boolean,
    interactionSource: MutableInteractionSource
) = this.composed(
    inspectorInfo = debugInspectorInfo {
        name = "focusableInNonTouchMode"
        properties["enabled"] = enabled
        properties["interactionSource"] = interactionSource
    }
) {
    val localInputModeManager = LocalInputModeManager.current
    // The lambda is rebuilt only when the manager changes; inputMode is read each time the lambda
    // runs, not once at composition.
    val focusProperties: FocusProperties.() -> Unit = remember(localInputModeManager) {
        {
            canFocus = localInputModeManager.inputMode != InputMode.Touch
        }
    }
    Modifier.focusProperties(focusProperties).focusable(enabled, interactionSource)
}
