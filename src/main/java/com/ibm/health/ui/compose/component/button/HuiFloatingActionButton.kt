/*
 * Draws a round floating action button: the caller's modifier gets a fixed theme size and a
 * circular background in the enabled-state background color. It wraps HuiIconButton, which handles
 * throttled clicks, focus and semantics. The icon is tinted with the matching content color. One
 * interaction source is created here and passed down so both layers share it.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.NoRippleOnFocus
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
fun HuiFloatingActionButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    onClickLabel: String,
    enabled: Boolean = true,
    colors: ButtonColors = huiPrimaryButtonColors(),
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    val interactionSource = rememberInteractionSource()
    NoRippleOnFocus {
        // Colors are read through the enabled flag, so a disabled button switches both its circle
        // fill and its icon tint, not just its click handling.
        val buttonModifier = modifier
            .size(HuiTheme.dimens.sevenfold)
            .background(color = colors.backgroundColor(enabled).value, shape = CircleShape)
        HuiIconButton(
            modifier = buttonModifier,
            // While loading, clicks are swallowed by a no-op handler
            onClick = (if (isLoading) null else onClick) ?: remember { {} },
            enabled = enabled,
            interactionSource = interactionSource,
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = onClickLabel,
                tint = colors.contentColor(enabled).value
            )
        }
    }
}

@Composable
fun HuiFloatingActionButton_Preview() {
    HuiPreviewTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            HuiFloatingActionButton(
                iconRes = android.R.drawable.ic_menu_add,
                onClickLabel = "",
            ) { }
        }
    }
}
