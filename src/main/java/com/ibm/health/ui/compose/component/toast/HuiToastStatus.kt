/*
 * Maps each toast state to its icon and three theme signal colors: the card background, the
 * foreground used for the icon tint and the text, and the circle behind the icon. Every function
 * is composable because it reads the theme or loads a resource, so it can only be called during
 * composition.
 */
package com.ibm.health.ui.compose.component.toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

/**
 * Adding an entry requires a new branch in each when, since these are exhaustive expressions with
 * no else.
 */
enum class HuiToastStatus {
    SUCCESS,
    ERROR;

    // region HuiToastStatus colors and icons
    @Composable
    internal fun icon(): Painter = when (this) {
        SUCCESS -> painterResource(R.drawable.hui_common_checkmark)
        ERROR -> painterResource(R.drawable.hui_exclamationmark)
    }

    @Composable
    internal fun color(): Color = when (this) {
        SUCCESS -> HuiTheme.colors.signal.success10
        ERROR -> HuiTheme.colors.signal.danger10
    }

    @Composable
    internal fun foregroundColor(): Color = when (this) {
        SUCCESS -> HuiTheme.colors.signal.success90
        ERROR -> HuiTheme.colors.signal.danger90
    }

    @Composable
    internal fun circleColor(): Color = when (this) {
        SUCCESS -> HuiTheme.colors.signal.success30
        ERROR -> HuiTheme.colors.signal.danger30
    }
    // endregion
}
