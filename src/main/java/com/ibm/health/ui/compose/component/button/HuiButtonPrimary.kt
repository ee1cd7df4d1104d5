/*
 * Builds the primary button as a Material Button wrapped in HuiButtonCompositionProvider, so
 * minimum touch-target padding is off. Its shape and padding come from buttonTheme.primary, and it
 * is filled with the shared HuiButton.ButtonContent through HuiButtonPrimaryContentRow.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun HuiButtonPrimary(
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
    isLoading: Boolean
) {
    HuiButtonCompositionProvider {
        Button(
            modifier = with(HuiButton) {
                // enabled, interactionSource and realOnClick are given both to this modifier and
                // to Button itself, so both use the same click handler and share one interaction
                // source. Keep the two in step when changing either.
                modifier.buttonModifier(
                    enabled = enabled,
                    interactionSource = interactionSource,
                    onClick = realOnClick,
                    onClickLabel = onClickLabel
                )
            },
            shape = buttonTheme.primary.shape,
            contentPadding = buttonTheme.primary.padding,
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource,
            onClick = realOnClick
        ) {
            HuiButtonPrimaryContentRow(
                label = label,
                textAlign = textAlign,
                iconStart = iconStart,
                isLoading = isLoading
            )
        }
    }
}
