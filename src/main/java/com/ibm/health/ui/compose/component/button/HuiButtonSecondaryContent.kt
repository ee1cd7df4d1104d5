/*
 * Draws the outlined secondary button. It first extends the caller's modifier through
 * HuiButton.buttonModifier, then draws a Material OutlinedButton whose shape and padding come from
 * buttonTheme.secondary, and puts HuiButton.ButtonContent inside it. The same enabled flag,
 * realOnClick and interactionSource go to both the modifier and the button, so both report the
 * same press and enabled state.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonColors
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
internal fun HuiButtonSecondaryContent(
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    realOnClick: () -> Unit,
    onClickLabel: String?,
    buttonTheme: HuiButtonTheme,
    colors: ButtonColors,
    label: String,
    textAlign: TextAlign?,
    iconStart: @Composable (() -> Unit)?,
    isLoading: Boolean,
) {
    // buttonModifier is called inside with(HuiButton) so that it resolves with HuiButton as its
    // receiver. The click handler and its accessibility label are passed here as well as to
    // OutlinedButton below.
    val buttonModifier =
        with(HuiButton) {
            modifier.buttonModifier(
                enabled = enabled,
                interactionSource = interactionSource,
                onClick = realOnClick,
                onClickLabel = onClickLabel,
            )
        }

    with(buttonTheme.secondary) {
        // Elevation is null, so the button has no shadow. When enabled, the 1.dp border uses the
        // enabled content color, the same color given to the label. When disabled, it switches to
        // HuiTheme's onBackground30 instead.
        OutlinedButton(
            onClick = realOnClick,
            modifier = buttonModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = null,
            shape = shape,
            border =
                BorderStroke(
                    width = 1.dp,
                    color =
                        if (enabled)
                            colors.contentColor(enabled = true).value
                        else HuiTheme.colors.background.onBackground30,
                ),
            colors = colors,
            contentPadding = padding,
        ) {
            // When disabled, Color.Unspecified is passed rather than the disabled color from
            // colors, so ButtonContent gets no explicit content color in that case.
            HuiButton.ButtonContent(
                label = label,
                textAlign = textAlign,
                iconStart = iconStart,
                isLoading = isLoading,
                contentColor =
                    colors
                    .run { if (enabled) contentColor(enabled = true).value else Color.Unspecified },
            )
        }
    }
}
