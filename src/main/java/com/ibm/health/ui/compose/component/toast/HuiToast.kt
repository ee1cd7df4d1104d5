/*
 * Draws a pill-shaped toast card that shows a status icon next to a line of text, with the colors
 * and icon picked by the given HuiToastStatus. The text is resolved once and used both for the
 * visible label and as the card's accessibility description. The icon sits on a filled circle
 * because of its padding, then circle background, then padding modifier chain. A preview function
 * stacks one toast for each status.
 */
package com.ibm.health.ui.compose.component.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import com.ibm.health.common.utils.AnyString
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

@Composable
fun HuiToast(
    modifier: Modifier = Modifier,
    text: UiString,
    status: HuiToastStatus
) {
    // Resolved a single time so that the label and the content description always carry the same
    // string.
    val string = text.stringResource()

    // clearAndSetSemantics drops the semantics of the icon and text inside the card, so a screen
    // reader announces the toast as one node whose description is the resolved text.
    Card(
        modifier = modifier.clearAndSetSemantics {
            // Without this line the cleared node would have no description, because the icon
            // passes null and the text's own semantics are removed.
            contentDescription = string
        },
        shape = CircleShape,
        backgroundColor = status.color(),
        content = {
            Row(
                modifier = Modifier.padding(HuiTheme.dimens.one),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    val iconModifier = Modifier
                        .padding(HuiTheme.dimens.half)
                        .background(status.circleColor(), CircleShape)
                        .padding(HuiTheme.dimens.half)

                    Icon(
                        painter = status.icon(),
                        contentDescription = null,
                        modifier = iconModifier,
                        tint = status.foregroundColor()
                    )
                    HuiText(
                        text = string,
                        modifier = Modifier.padding(start = HuiTheme.dimens.one, end = HuiTheme.dimens.double),
                        color = status.foregroundColor(),
                        style = HuiTheme.typography.h7
                    )
                }
            )
        }
    )
}

/**
 * Renders a SUCCESS toast and an ERROR toast with the same sample text, so the two palettes can be
 * compared side by side.
 */
@Composable
fun HuiToast_Preview() {
    HuiPreviewTheme {
        // Read inside HuiPreviewTheme so the spacing and padding use that theme's dimensions.
        val dimens = HuiTheme.dimens

        Column(
            verticalArrangement = Arrangement.spacedBy(dimens.one),
            modifier = Modifier.padding(dimens.one),
            content = {
                HuiToast(
                    text = AnyString("Germany Hospital Spain"),
                    status = HuiToastStatus.SUCCESS
                )
                HuiToast(
                    text = AnyString("Germany Hospital Spain"),
                    status = HuiToastStatus.ERROR
                )
            }
        )
    }
}
