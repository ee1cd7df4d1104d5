/*
 * Renders a pill-shaped tag: a row with a rounded, colored background holding an optional leading
 * icon and then a text label. The caller's icon composable runs inside a fixed-size box where
 * LocalContentColor is set to iconTint, so icons that read the content color pick up that tint.
 * Two previews show the tag with and without the icon.
 */
package com.ibm.health.ui.compose.component.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Only backgroundColor and label are required; textColor and iconTint both default to the theme's
 * onBackground100 color.
 */
@Composable
fun HuiCardsTag(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    label: String,
    textColor: Color = HuiTheme.colors.background.onBackground100,
    icon: @Composable (() -> Unit)? = null,
    iconTint: Color = HuiTheme.colors.background.onBackground100
) {
    // defaultMinSize sets a floor of ChipDefaults.MinHeight, so the row can still grow for taller
    // text; the background is drawn in a rounded shape whose corner radius is dimens.double.
    Row(
        modifier = modifier
            .defaultMinSize(
                minHeight = ChipDefaults.MinHeight
            )
            .background(backgroundColor, RoundedCornerShape(HuiTheme.dimens.double)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This spacer acts as the start inset and matches the label's end padding of
        // dimens.double, so the content sits symmetrically inside the pill.
        Spacer(modifier = Modifier.width(HuiTheme.dimens.double))

        // With a null icon, both the box and its trailing gap are skipped, so the label follows
        // the spacer directly.
        if (icon != null) {
            // A square of dimens.double, with a threeQuarter end gap separating the icon from the
            // label.
            Box(modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = HuiTheme.dimens.threeQuarter,
                    bottom = 0.dp
                )
                .size(HuiTheme.dimens.double),
                contentAlignment = Alignment.Center,
                content = {
                    CompositionLocalProvider(value = LocalContentColor provides iconTint, content = icon)
                })
        }

        // CenterVertically here repeats the row's own vertical alignment.
        HuiText(
            text = label,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = HuiTheme.dimens.double,
                    bottom = 0.dp
                )
                .align(Alignment.CenterVertically),
            color = textColor,
            style = HuiTheme.typography.body2
        )
    }
}

/**
 * Icon tints from the current LocalContentColor by default, so it takes iconTint from the provider
 * in HuiCardsTag; the null contentDescription marks it as decorative.
 */
private val leaderActivityIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Person,
        contentDescription = null
    )
}

@Preview(
    name = "Linked-In Tag Component",
)
@Composable
fun HuiCardTag_Preview() {
    HuiPreviewTheme {
        // No iconTint is passed, so the icon gets the default onBackground100 tint.
        HuiCardsTag(
            modifier = Modifier.huiTestTag(tag = "In Bearbeitung"),
            backgroundColor = HuiTheme.colors.signal.success30,
            label = "In Bearbeitung",
            icon = leaderActivityIcon
        )
    }
}

@Preview(
    name = "Linked-In Tag Component - No Leading Icon"
)
@Composable
fun HuiCardTag_NoIcon_Preview() {
    HuiPreviewTheme {
        // Leaving out the icon exercises the null branch, so only the spacer and the label are
        // drawn.
        HuiCardsTag(
            modifier = Modifier.huiTestTag(tag = "Gesamtsumme: 10.00€"),
            backgroundColor = HuiTheme.colors.background.onBackground20,
            label = "Gesamtsumme: 10.00€"
        )
    }
}
