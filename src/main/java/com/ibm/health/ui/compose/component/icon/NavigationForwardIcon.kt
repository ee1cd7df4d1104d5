/*
 * Places the forward chevron at the top of the enclosing row, which overrides any vertical
 * alignment the row sets, and shifts it down by HuiTheme.dimens.one, tinted onBackground70.
 */
package com.ibm.health.ui.compose.component.icon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
internal fun RowScope.NavigationForwardIcon() = HuiIcon.Forward(
    modifier = Modifier
        .align(alignment = Alignment.Top)
        .padding(top = HuiTheme.dimens.one),
    color = HuiTheme.colors.background.onBackground70
)
