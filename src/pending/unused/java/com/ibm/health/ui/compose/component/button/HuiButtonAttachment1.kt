/*
 * Renders an attachment as an outlined, rounded button and hands its inner layout to
 * AttachmentContent. Attachment first derives a click label, then builds the button modifier from
 * that label, the shared interaction source and the click handler, and then draws OutlinedButton.
 * Inside, it wraps the optional icons so they draw in theme content colors before passing them on.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiTheme

object HuiButton {

    /** Styled OutlinedButton showing an attachment. */
    @Composable
    private fun Attachment(
        title: String,
        modifier: Modifier,
        enabled: Boolean,
        borderColor: Color,
        colors: ButtonColors,
        onClick: () -> Unit,
        bottom: @Composable () -> Unit,
        onClickLabel: String? = null,
        subtitle1: String? = null,
        subtitle2: String? = null,
        textAlign: TextAlign = TextAlign.Start,
        header: @Composable (() -> Unit)? = null,
        iconStart: @Composable (() -> Unit)? = null,
        iconEnd: @Composable (() -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
        // An explicit onClickLabel wins; otherwise title and subtitle1 are joined, e.g. "Report"
        // with "PDF" gives "Report, PDF", and without subtitle1 just "Report". subtitle2 never
        // enters the label.
        val clickLabelToSet =
            onClickLabel ?: if (subtitle1 != null) "$title, $subtitle1" else title
        // The same interactionSource instance and onClick go to both this modifier and
        // OutlinedButton, so both work from one interaction state.
        val buttonModifier = modifier.buttonModifier(
            enabled = enabled,
            interactionSource = interactionSource,
            onClick = onClick,
            clickLabel = clickLabelToSet,
        )
        // The empty PaddingValues drops the button's own inner padding, leaving spacing to the
        // padding given to AttachmentContent.
        OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(width = 1.dp, color = borderColor),
            colors = colors,
            contentPadding = PaddingValues()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A non-null start icon is wrapped in a lambda that sets LocalContentColor to the
                // brand accent, so content reading that local takes its color; null stays null.
                val iconStartStyled: (@Composable () -> Unit)? = iconStart?.let {
                    {
                        CompositionLocalProvider(
                            LocalContentColor provides HuiTheme.colors.brand.brandAccent70,
                        ) {
                            it()
                        }
                    }
                }
                // Same wrapping for the end icon, but with the muted on-background color.
                val iconEndStyled: (@Composable () -> Unit)? = iconEnd?.let {
                    {
                        CompositionLocalProvider(
                            LocalContentColor provides HuiTheme.colors.background.onBackground70
                        ) {
                            it()
                        }
                    }
                }
                // Vertical and horizontal padding both use HuiTheme.dimens.one.
                AttachmentContent(
                    title = title,
                    subtitle1 = subtitle1,
                    subtitle2 = subtitle2,
                    bottom = bottom,
                    iconStart = iconStartStyled,
                    iconEnd = iconEndStyled,
                    textAlign = textAlign,
                    contentPadding = PaddingValues(
                        vertical = HuiTheme.dimens.one,
                        horizontal = HuiTheme.dimens.one
                    ),
                    header = header,
                )
            }
        }
    }
}
