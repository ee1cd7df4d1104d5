/*
 * Lays out a list item as a row of icon, a weighted text column and trailing content, with an
 * optional divider under the row. The icon slot provides iconColor as LocalContentColor, so icons
 * that read the content colour pick it up without being passed a colour. Icon and content are
 * wrapped in HuiListItemContentIconSlot and HuiListItemContentColorSlot and drawn through their
 * Content(). Only the title and subtitle colours depend on enabled; the icon, content and trailing
 * slots look the same either way.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Body of a list item: an optional icon in [iconColor], the title over an optional subtitle and
 * content, an optional trailing slot, and a divider below when [showDivider]. A disabled item
 * shows its texts dimmed.
 */
@Suppress("LongParameterList")
@Composable
fun HuiListItemContent(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: (@Composable () -> Unit)? = null,
    iconColor: Color = HuiTheme.colors.brand.brandAccent70,
    iconModifier: Modifier? = null,
    content: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    showDivider: Boolean = false,
    enabled: Boolean = true,
) {
    val background = HuiTheme.colors.background
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HuiTheme.dimens.one),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                CompositionLocalProvider(LocalContentColor provides iconColor) {
                    // An iconModifier replaces the default end padding instead of adding to it, so
                    // a caller who passes one must supply its own spacing.
                    Box(modifier = iconModifier ?: Modifier.padding(end = HuiTheme.dimens.double)) {
                        HuiListItemContentIconSlot(icon).Content()
                    }
                }
            }
            // weight(1f) gives the text column all width left after the icon and trailing slot, so
            // long titles wrap instead of pushing the trailing slot out.
            Column(modifier = Modifier.weight(1f)) {
                HuiText(
                    text = title,
                    style = HuiTheme.typography.body1,
                    color = if (enabled) background.onBackground100 else background.onBackground50,
                )
                if (subtitle != null) {
                    HuiText(
                        text = subtitle,
                        style = HuiTheme.typography.body2,
                        color = if (enabled) background.onBackground70 else background.onBackground50,
                    )
                }
                // Content sits below the subtitle, or directly below the title when there is no
                // subtitle.
                if (content != null) {
                    HuiListItemContentColorSlot(content).Content()
                }
            }
            if (trailingContent != null) {
                // The start padding keeps the trailing content apart from the text column.
                Box(modifier = Modifier.padding(start = HuiTheme.dimens.one)) { trailingContent() }
            }
        }
        // The divider sits outside the row, below the row's vertical padding.
        if (showDivider) {
            HuiDivider()
        }
    }
}
