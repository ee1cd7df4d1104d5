/*
 * Draws a chat reaction as a small rounded, tinted pill that holds the reactions text and, when
 * relevant, a count, all sized and colored from HuiTheme. Taps are forwarded to onClick, which
 * does nothing by default. A preview renders one sample.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

@Composable
fun HuiChatMessageReaction(
    modifier: Modifier = Modifier,
    reactions: String,
    count: Int,
    testTag: String,
    onClick: () -> Unit = {},
) {
    // Order matters here: the top padding comes before clip, so that gap stays outside the rounded
    // shape, while the padding after background lies inside the tinted area.
    Row(
        modifier = modifier
            .padding(top = HuiTheme.dimens.half)
            .clip(HuiTheme.shapes.small)
            .background(HuiTheme.colors.signal.info20)
            .padding(horizontal = HuiTheme.dimens.one, vertical = HuiTheme.dimens.quarter)
            .huiClickable(onClick = onClick)
            .huiTestTag(testTag),
        horizontalArrangement = Arrangement.spacedBy(HuiTheme.dimens.oneHalf),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HuiText(text = reactions, style = HuiTheme.typography.body1)
        // The count is only shown when more than one reaction exists
        if (count > 1) {
            // The count is shown as plain digits in a dimmer, smaller style, so a count of 3 shows
            // "3", while 1 or 0 adds nothing.
            HuiText(
                text = count.toString(),
                color = HuiTheme.colors.background.onBackground80,
                style = HuiTheme.typography.body4,
            )
        }
    }
}

@Preview
@Composable
fun HuiMessageReaction_Preview() {
    HuiPreviewTheme {
        // Count 3 is above 1, so the preview also shows the count.
        HuiChatMessageReaction(
            modifier = Modifier,
            reactions = "üëç‚ù§Ô∏èüòÇüò¢üôè",
            count = 3,
            testTag = "test",
        )
    }
}
