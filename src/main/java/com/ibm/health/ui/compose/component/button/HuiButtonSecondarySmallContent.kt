/*
 * Draws the small secondary outlined button. It follows the regular secondary flow with three
 * changes: a minimum size is added to the modifier, shape and padding are read from
 * buttonTheme.secondarySmall, and the inner content comes from HuiButtonSecondarySmallRowContent.
 * That function returns a RowScope lambda, which is invoked inside the button's content block.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
internal fun HuiButtonSecondarySmallContent(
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
    // defaultMinSize is chained after buttonModifier. It sets ButtonDefaults.MinWidth and
    // HuiTheme.dimens.tripleHalf as the default minimum width and height, in place of any larger
    // minimum that OutlinedButton applies on its own.
    val buttonModifier =
        with(HuiButton) {
                modifier.buttonModifier(
                    enabled = enabled,
                    interactionSource = interactionSource,
                    onClick = realOnClick,
                    onClickLabel = onClickLabel,
                )
            }
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = HuiTheme.dimens.tripleHalf,
            )

    with(buttonTheme.secondarySmall) {
        // As in the regular secondary button, the 1.dp border follows the enabled content color.
        // When disabled, it falls back to onBackground30.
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
            // The call only builds a RowScope lambda and draws nothing yet. Appending (this) runs
            // it at once with the OutlinedButton's RowScope, so the label and icon land inside the
            // button's row.
            HuiButtonSecondarySmallRowContent(
                enabled = enabled,
                colors = colors,
                label = label,
                textAlign = textAlign,
                iconStart = iconStart,
                isLoading = isLoading,
            )(this)
        }
    }
}
