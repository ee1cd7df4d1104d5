package com.ibm.health.ui.compose.component.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.keyboardFocusBorder
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.checkbox.huiToggleableStateDescription
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * Default filter chip colors.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun defaultFilterChipColors(): SelectableChipColors {
    // Theme chip colors are mapped onto Material's selectable chip colors, so the selected and
    // disabled states pick their own entries.
    val colors = HuiTheme.chipTheme.colors
    return ChipDefaults.filterChipColors(
        backgroundColor = colors.backgroundColor(),
        selectedBackgroundColor = colors.selectedBackgroundColor(),
        disabledBackgroundColor = colors.disabledBackgroundColor(),
        contentColor = colors.contentColor(),
        selectedContentColor = colors.selectedContentColor(),
        disabledContentColor = colors.disabledContentColor()
    )
}

/**
 * Chip component.
 *
 * @param text Display name.
 * @param selected Whether it is selected (displaying slightly different appearance) or not.
 * @param startIcon Optional start icon.
 * @param endIcon Optional end icon.
 * @param onClick Called when the user clicks the component.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HuiChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    enabled: Boolean = true,
    shape: Shape = HuiTheme.shapes.small.copy(CornerSize(50)),
    colors: SelectableChipColors = defaultFilterChipColors(),
    borderWidth: Dp = 1.dp,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
    toggleStateDescription: Boolean = true,
    onClick: () -> Unit = {}
) {
    val contentColor by colors.contentColor(enabled, selected)
    val backgroundColor by colors.backgroundColor(enabled, selected)
    // The border takes the content color, so it changes with the selected and enabled state. A
    // width of 0.dp gives a null border, so the Surface draws no outline.
    val border = BorderStroke(borderWidth, colors.contentColor(enabled, selected).value)
        .takeUnless { borderWidth == 0.dp }

    // The same interaction source goes to both the focus border and the Surface, so the border
    // sees the Surface's focus and press state.
    val interactionSource = rememberInteractionSource()
    // A disabled chip gets a no-op click handler, so taps do nothing even if the Surface still
    // receives them. The focus border below is given onClick directly, together with the enabled
    // flag.
    val clickHandler: () -> Unit = if (enabled) onClick else {
        {}
    }

    val chipModifier = modifier
        .semantics {
            // Screen readers announce the chip as a button.
            role = Role.Button
        }
        .keyboardFocusBorder(interactionSource, onClick, enabled)
        .let {
            // When this is on, screen readers announce the selected or not-selected string. When
            // it is off, the modifier passes through unchanged.
            if (toggleStateDescription) {
                it.huiToggleableStateDescription(
                    checked = selected,
                    checkedStringRes = R.string.hui_selected_a11y,
                    notCheckedStringRes = R.string.hui_not_selected_a11y
                )
            } else {
                it
            }
        }

    Surface(
        onClick = clickHandler,
        modifier = chipModifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        border = border,
        interactionSource = interactionSource
    ) {
        // The row is kept at least ChipDefaults.MinHeight tall even when the text is short.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = ChipDefaults.MinHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Display start icon if present.
            startIcon?.let {
                // The outer spacer (oneHalf) sits on the chip edge and the inner one (half) sits
                // between the icon and the text. The end icon mirrors this order.
                Spacer(modifier = Modifier.width(HuiTheme.dimens.oneHalf))
                // Each icon sits centered in a fixed square of size double.
                Box(
                    modifier = Modifier.size(HuiTheme.dimens.double),
                    contentAlignment = Alignment.Center
                ) {
                    // Icons draw in the chip's content color, so they follow the same selected and
                    // disabled colors as the text.
                    CompositionLocalProvider(LocalContentColor provides contentColor) {
                        it()
                    }
                }
                Spacer(modifier = Modifier.width(HuiTheme.dimens.half))
            }

            val verticalPadding = HuiTheme.dimens.half

            // A side next to an icon gets no text padding, because the icon's spacers already fill
            // that gap.
            val endPadding = if (endIcon != null) {
                0.dp
            } else {
                HuiTheme.dimens.double
            }
            val startPadding = if (startIcon != null) {
                0.dp
            } else {
                HuiTheme.dimens.double
            }

            HuiText(
                text = text,
                style = HuiTheme.typography.h7,
                modifier = Modifier
                    .padding(
                        start = startPadding,
                        top = verticalPadding,
                        end = endPadding,
                        bottom = verticalPadding
                    )
            )

            // Display end icon if present.
            endIcon?.let {
                Spacer(modifier = Modifier.width(HuiTheme.dimens.half))
                Box(
                    modifier = Modifier.size(HuiTheme.dimens.double),
                    contentAlignment = Alignment.Center
                ) {
                    CompositionLocalProvider(LocalContentColor provides contentColor) {
                        it()
                    }
                }
                Spacer(modifier = Modifier.width(HuiTheme.dimens.oneHalf))
            }
        }
    }
}

@Composable
fun HuiChip_Preview(
    @PreviewParameter(HuiChipPreviewProvider::class) previewData: HuiChipPreviewProvider.Data
) {
    HuiPreviewTheme {
        // The preview data's selectedIcon is used as the start icon.
        HuiChip(
            modifier = Modifier.huiTestTag(previewData.text),
            text = previewData.text,
            selected = previewData.selected,
            enabled = previewData.enabled,
            startIcon = previewData.selectedIcon,
            endIcon = previewData.endIcon,
            onClick = {}
        )
    }
}
