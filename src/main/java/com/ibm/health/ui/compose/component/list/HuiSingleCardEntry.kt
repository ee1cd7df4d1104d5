/*
 * Renders a list entry inside a Material card, plus design-time previews of its variants.
 * HuiSingleCardEntry builds a card modifier step by step, first the background, then click
 * handling and the test tag, and passes every entry parameter on to HuiSingleListEntry, which
 * draws the entry inside the card. The preview functions call it under HuiPreviewTheme with
 * different slot and enabled settings.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Card-styled entry; enabled and onClick decide whether the card itself reacts to taps, and the
 * same values are also forwarded to the inner list entry.
 */
@Composable
fun HuiSingleCardEntry(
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

    // Add the background to the card.
    var cardModifier = modifier
    // Passing Color.Unspecified skips this background modifier entirely, so no background color is
    // added to the card modifier here.
    if (backgroundColor != Color.Unspecified) {
        cardModifier = cardModifier.background(backgroundColor)
    }

    // This specialised modifier sets the onClick action and adds the test tag.
    if (enabled && onClick != null) {
        // Both conditions must hold: with enabled false or onClick null, the card gets neither the
        // click handler nor the test tag. UI tests therefore find testTag on the card node only
        // for clickable entries.
        cardModifier = cardModifier
            .huiClickable(
                onClick = {
                    onClick()
                },
            )
            .huiTestTag(testTag)
    }

    // heightIn sets a floor of HuiTheme.dimens.sixfold but still lets taller content grow the
    // card, and fillMaxWidth stretches it across its parent. Both are applied after the background
    // and click modifiers.
    Card(
        modifier = cardModifier
            .heightIn(min = HuiTheme.dimens.sixfold)
            .fillMaxWidth(),
    ) {
        // The inner content of entry goes here. It is passed in as a param and
        // can be null.
        HuiSingleListEntry(
            onClick = onClick,
            title = title,
            icon = icon,
            end = end,
            backgroundColor = backgroundColor,
            subtitle = subtitle,
            padding = padding,
            modifier = modifier,
            content = content,
            testTag = testTag,
            enabled = enabled,
        )

    }

}

// Preview

@Composable
@Preview
fun HuiSingleCardEntry_Preview() {
    HuiPreviewTheme {

        // Only the two required parameters are given, so onClick stays null and the card gets no
        // click handling or test tag.
        HuiSingleCardEntry(
            title = "Single card Entry Content with Leading Side Title",
            testTag = "HuiSingleCardEntryPreview",
        )

    }
}

@Composable
@Preview
fun HuiSingleCardEntry_WithTopEndIcon_Preview() {
    HuiPreviewTheme {

        // The end lambda runs with a RowScope receiver, as the end parameter's type declares.
        HuiSingleCardEntry(
            title = "Single card Entry Content with Leading Side Title and topEnd Icon",
            testTag = "HuiSingleCardEntryPreview",
            end = {
                Box {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Filled.Check),
                        contentDescription = "",
                        tint = HuiTheme.colors.background.onBackground70,
                    )
                }
            },
        )

    }
}

@Composable
@Preview
fun HuiSingleCardEntry_With_Icon_Preview() {
    HuiPreviewTheme {

        HuiSingleCardEntry(
            title = "Single card Entry Content with Leading Side Title",
            testTag = "HuiSingleCardEntryPreview",
            icon = {
                Box {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Filled.Check),
                        contentDescription = "",
                        tint = HuiTheme.colors.background.onBackground70,
                    )
                }
            },
        )

    }
}

@Composable
@Preview
fun HuiSingleCardEntry_Disabled() {
    HuiPreviewTheme {

        // Disabling skips huiClickable and the card's test tag, and enabled = false is still
        // forwarded so HuiSingleListEntry decides how the disabled entry renders.
        HuiSingleCardEntry(
            title = "Single card Entry Content with Leading Side Title",
            testTag = "HuiSingleCardEntryPreview",
            enabled = false,
        )

    }
}
