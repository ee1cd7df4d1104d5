/*
 * Wraps the Material IconButton and adds a keyboard focus border and accessibility semantics.
 * Pointer clicks go through a throttled wrapper of onClick. The focus border modifier and the
 * accessibility click action get the unwrapped onClick. The caller may pass an interaction source
 * so that an outer component shares it with this button.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.NoRippleOnFocus
import com.ibm.health.ui.compose.common.keyboardFocusBorder
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.common.rememberThrottled

@Composable
fun HuiIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onClickLabel: String? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    content: @Composable () -> Unit
) {
    NoRippleOnFocus {
        // Only the IconButton's own click uses this wrapper; the keyboard border and the semantics
        // action below call onClick directly.
        val throttledClick = rememberThrottled(onClick = onClick)
        IconButton(
            onClick = throttledClick,
            modifier = modifier
                .keyboardFocusBorder(
                    interactionSource,
                    onClick,
                    enabled,
                    focusRequester = focusRequester,
                )
                .semantics {
                    // A null description leaves the property unset rather than assigning an empty
                    // value.
                    if (contentDescription != null) this.contentDescription = contentDescription
                    // A disabled button registers no custom click action, so its label is not
                    // exposed to accessibility services. The action returns true to report that
                    // the click was handled.
                    if (enabled) {
                        onClick(label = onClickLabel) {
                            onClick.invoke()
                            true
                        }
                    }
                },
            interactionSource = interactionSource,
            content = content
        )
    }
}

/**
 * 24 dp radius for icon ripples, visible inside this module only.
 */
internal val HuiIconRippleRadius = 24.dp

/** Getter spelling of [HuiIconRippleRadius] that callers use. */
internal val huiIconRippleRadius
    @JvmName("huiIconRippleRadius") get() = HuiIconRippleRadius
