/*
 * Draws a tappable text label, optionally preceded by an icon supplied by the caller, and pins a
 * count badge to the top-right corner when the count is positive. The outer Box handles both
 * clicks and accessibility. It exposes the whole control as one button node, so the text, icon and
 * badge are not announced separately. The preview composable stacks three variants in a column.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Filter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.setSuppressInvalidTestTag
import com.ibm.health.ui.compose.component.supplementaries.HuiBadge
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

@Composable
fun HuiFilterButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = HuiTheme.colors.brand.brandAccent70,
    contentDescription: String = "",
    badgeCount: Int = 0,
    onClickLabel: String? = null,
    onClick: () -> Unit,
    icon: (@Composable () -> Unit)? = null
) {
    // The huiClickable call passes indication = null, so a press shows no ripple. The
    // clearAndSetSemantics call drops the semantics of everything inside the Box, so accessibility
    // services get only the Button role and the contentDescription argument. If the visible text
    // should also be read aloud, the caller has to put it in contentDescription.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) { setSuppressInvalidTestTag(true) }
            .huiTestTag("Filter")
            .wrapContentSize()
            .huiClickable(indication = null, enabled = true, onClickLabel = onClickLabel, onClick = onClick)
            .clearAndSetSemantics {
                role = Role.Button
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The Row's top padding is oneHalf, while the start, end and bottom padding are one.
        Row(
            modifier = Modifier.padding(
                start = HuiTheme.dimens.one,
                top = HuiTheme.dimens.oneHalf,
                end = HuiTheme.dimens.one,
                bottom = HuiTheme.dimens.one
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.invoke()
            HuiText(
                text = text,
                modifier = if (icon != null) {
                    Modifier
                        .wrapContentSize()
                        .padding(start = HuiTheme.dimens.half)
                } else Modifier.wrapContentSize(),

                style = HuiTheme.typography.h7.copy(color = color)
            )
        }
        // The badge appears only for counts of one or more, so zero and negative counts hide it.
        // It is declared after the Row, so it draws on top of the label and aligns to the Box's
        // TopEnd corner.
        if (badgeCount > 0) {
            HuiBadge(
                modifier = Modifier
                    .align(Alignment.TopEnd),
                count = badgeCount
            )
        }
    }
}

@Preview
@Composable
fun HuiFilterButton_Preview() {
    // The first two buttons differ only in badge count (5 and 23, one digit and two digits). The
    // third adds a tinted filter icon, which exercises the icon padding branch.
    HuiPreviewTheme {
        Column() {
            HuiFilterButton(
                text = "Text",
                badgeCount = 5,
                onClick = { }
            )
            HuiFilterButton(
                text = "Text",
                modifier = Modifier.padding(top = HuiTheme.dimens.one),
                badgeCount = 23,
                onClick = { }
            )
            HuiFilterButton(
                text = "Text",
                modifier = Modifier.padding(top = HuiTheme.dimens.one),
                icon = {
                    Image(
                        modifier = Modifier.height(HuiTheme.dimens.double),
                        imageVector = Icons.Default.Filter,
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(HuiTheme.colors.brand.brandAccent70)
                    )
                },
                badgeCount = 6,
                onClick = { }
            )
        }
    }
}
