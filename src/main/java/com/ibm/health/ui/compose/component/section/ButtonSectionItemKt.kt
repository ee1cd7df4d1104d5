/*
 * Draws a section: the title above a row that pairs the subtitle with a small secondary button,
 * all on the secondary background colour and followed by a divider. The file-level JVM name makes
 * the generated class ButtonSectionItemKt, so it does not clash with the ButtonSectionItem class
 * in the same package. A preview renders the layout with sample text.
 */
@file:JvmName("ButtonSectionItemKt")

package com.ibm.health.ui.compose.component.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/** Display a simple section with a title, subtitle and button. */
@Composable
fun ButtonSectionItem(
    title: String,
    subtitle: String,
    buttonTitle: String,
    buttonTag: String = "_$title",
    onClick: () -> Unit
) {
    // The outer Column stacks the content row above the divider, so the divider lies outside the
    // coloured background and its vertical padding.
    Column {
        Row(
            modifier = Modifier
                .background(HuiTheme.colors.background.backgroundSecondary)
                .padding(vertical = HuiTheme.dimens.oneHalf),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Horizontal padding sits on the inner Column, inside the background, so the colour
            // spans the row's width while the text is inset.
            Column(
                modifier = Modifier.defaultHorizontalPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HuiText(
                    title,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.half),
                    style = HuiTheme.typography.h7
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the subtitle whatever width the button leaves, so a long
                    // subtitle takes the squeeze instead of pushing the button out. The end
                    // padding keeps a gap before the button.
                    HuiText(
                        subtitle,
                        modifier = Modifier
                            .padding(end = HuiTheme.dimens.double)
                            .weight(1f),
                        style = HuiTheme.typography.body2
                    )
                    // The tag defaults to an underscore followed by the title, e.g. "Offer" gives
                    // "_Offer". The same text is passed as both label and secondaryLabel.
                    HuiButton.SecondarySmall(
                        buttonTitle,
                        Modifier.huiTestTag(buttonTag),
                        secondaryLabel = buttonTitle,
                        onClick = onClick
                    )
                }
            }
        }
        HuiDivider()
    }
}

@Preview
@Composable
fun ButtonSectionItem_Preview() {
    HuiPreviewTheme {
        // buttonTag is omitted, so this button is tagged "_Something new available".
        ButtonSectionItem(
            title = "Something new available",
            subtitle = "We added a new checkup in the feed",
            buttonTitle = "Reveal",
            onClick = {}
        )
    }
}
