/*
 * Builds one list row from a title, an optional subtitle, icon, extra content and end slot. The
 * row modifier is assembled in steps. First comes the background when a colour is given, then
 * click handling and the test tag, then full width and the minimum height. After those come the
 * caller's padding lambda and a fixed vertical padding. Because background and click are applied
 * before any padding, both cover the padded area too.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * One list row: an optional icon, the title over an optional subtitle and content, and an
 * optional end slot. Clickable and tagged only when enabled with an [onClick].
 */
@Composable
fun HuiSingleListEntry(
    title: String,
    testTag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subtitle: String? = null,
    icon: @Composable (() -> Unit)? = null,
    end: @Composable (RowScope.() -> Unit)? = null,
    backgroundColor: Color = HuiTheme.colors.background.backgroundSecondary,
    onClick: (() -> Unit)? = null,
    padding: Modifier.() -> Modifier = { defaultHorizontalPadding() },
    content: @Composable (() -> Unit)? = null,
) {
    var rowModifier = modifier
    // Color.Unspecified skips the background, so the row shows whatever lies behind it.
    if (backgroundColor != Color.Unspecified) {
        rowModifier = rowModifier.background(backgroundColor)
    }
    // A disabled entry, or one without onClick, gets neither click handling nor testTag, so tests
    // cannot find it by that tag.
    if (enabled && onClick != null) {
        rowModifier = rowModifier.huiClickable(onClick = onClick).huiTestTag(testTag)
    }
    // heightIn keeps the row at least a sixfold dimen tall. The padding lambda runs through let on
    // the chain built so far, after width and height are set.
    Row(
        modifier = rowModifier
            .fillMaxWidth()
            .heightIn(min = HuiTheme.dimens.sixfold)
            .let { padding.invoke(it) }
            .padding(vertical = HuiTheme.dimens.oneHalf),
        horizontalArrangement = Arrangement.spacedBy(HuiTheme.dimens.double),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // spacedBy puts a double dimen between the row's children, so the icon needs no padding of
        // its own.
        if (icon != null) {
            Box { icon() }
        }
        Column(modifier = Modifier.weight(1f)) {
            HuiText(
                text = title,
                style = HuiTheme.typography.h7,
                color = HuiTheme.colors.background.onBackground100,
            )
            if (subtitle != null) {
                HuiText(
                    text = subtitle,
                    style = HuiTheme.typography.body2,
                    color = HuiTheme.colors.background.onBackground70,
                )
            }
            content?.invoke()
        }
        // end is invoked with this RowScope, so it can use weight or align inside the row.
        end?.invoke(this)
    }
}
