/*
 * Draws the borderless text button: a Material TextButton with a circular shape, no elevation and
 * no border. Its label row is built by HuiButtonTextRowContent and invoked in the button's
 * RowScope. Unlike the secondary buttons, it takes a text style, a text decoration and an end
 * icon, and it has no loading flag.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
internal fun HuiButtonTextContent(
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    realOnClick: () -> Unit,
    onClickLabel: String?,
    colors: ButtonColors,
    textStyle: TextStyle,
    label: String,
    textAlign: TextAlign?,
    textDecoration: TextDecoration?,
    iconStart: @Composable (() -> Unit)?,
    iconEnd: @Composable (() -> Unit)?,
    contentPadding: PaddingValues,
) {
    // widthIn(min = 1.dp) comes before buttonModifier. This keeps a 1.dp minimum width on the
    // button, including when the label is empty.
    val buttonModifier =
        with(HuiButton) {
            modifier.widthIn(min = 1.dp).buttonModifier(
                enabled = enabled,
                interactionSource = interactionSource,
                onClick = realOnClick,
                onClickLabel = onClickLabel,
            )
        }

    // The button's own padding is only HuiTheme.dimens.defaultBorderWidth on every side. The
    // caller's contentPadding is not applied here; it is passed down to the inner content instead.
    TextButton(
        onClick = realOnClick,
        modifier = buttonModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = CircleShape,
        border = null,
        colors = colors,
        contentPadding = PaddingValues(HuiTheme.dimens.defaultBorderWidth),
    ) {
        // The returned lambda is run with (this), the TextButton's RowScope.
        HuiButtonTextRowContent(
            textStyle = textStyle,
            label = label,
            textAlign = textAlign,
            textDecoration = textDecoration,
            iconStart = iconStart,
            iconEnd = iconEnd,
            contentPadding = contentPadding,
        )(this)
    }
}
