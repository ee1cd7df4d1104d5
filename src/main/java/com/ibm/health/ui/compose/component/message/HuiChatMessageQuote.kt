package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ProvideParentTestTag
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Quoted messages, a quote lane with a sender and a text message.
 *
 * A Composable that shows a quote lane with a sender and a text.
 *
 * ```
 * For example:
 *
 *      HuiChatMessageQuote(
 *          sender = "Sender",
 *          text = "Could you please let me know your address?",
 *      )
 * ```
 *
 * @param modifier the Modifier to be applied to this row.
 *
 * @param sender the sender of the quoted message.
 *
 * @param text the text of the quoted message.
 *
 * @param testTag Tag for [HuiChatMessageQuote] specific use in tests.
 *
 * @param shape Quoted message's shape.
 *
 * @param markerColor Quoted message's marker lane color.
 *
 * @param onClick the callback to be called when this [HuiChatMessageQuote] is clicked.
 *
 * @param trailing Content which appears after the quoted message.
 */
@Composable
fun HuiChatMessageQuote(
    modifier: Modifier = Modifier,
    sender: String,
    text: String,
    testTag: String = "Quote",
    shape: Shape = HuiTheme.shapes.medium,
    markerColor: Color = HuiTheme.colors.background.onBackground70,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .huiTestTag(testTag)
            .let {
                // Click handling is attached only when onClick is non-null, so a quote without a
                // callback is not clickable.
                if (onClick != null) it.huiClickable(onClick = onClick) else it
            }
            .clip(shape)
            .background(HuiTheme.colors.background.backgroundSecondary)
            .border(
                width = HuiTheme.dimens.eighth,
                color = HuiTheme.colors.background.onBackground40,
                shape = shape,
            )
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Wraps the children so their "sender" and "text" tags are provided with testTag as
        // parent.
        ProvideParentTestTag(testTag) {
            // fillMaxHeight works because the Row is sized with IntrinsicSize.Min, so the marker
            // lane matches the text column's height instead of taking all available height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(HuiTheme.dimens.one)
                    .background(markerColor)
            )
            // Weight 1f gives the text column the width left after the marker and any trailing
            // content, so trailing keeps its size and long text is ellipsized.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = HuiTheme.dimens.double,
                        vertical = HuiTheme.dimens.oneHalf
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HuiText(
                    text = sender,
                    modifier = Modifier.huiTestTag("sender"),
                    color = HuiTheme.colors.background.onBackground70,
                    style = HuiTheme.typography.body3.copy(fontWeight = FontWeight.SemiBold),
                )
                // The quoted text is capped at two lines with an ellipsis, while the sender has no
                // line limit.
                HuiText(
                    text = text,
                    modifier = Modifier.huiTestTag("text"),
                    color = HuiTheme.colors.background.onBackground70,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = HuiTheme.typography.body3,
                )
            }
            // The lambda of ProvideParentTestTag has no RowScope receiver, so the Row's scope is
            // passed explicitly to let trailing content use Row modifiers such as weight or align.
            trailing?.invoke(this@Row)
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
fun HuiMessageReply_Preview() {
    HuiPreviewTheme {
        HuiChatMessageQuote(
            sender = "Sender",
            text = "Could you please let me know your address?",
        )
    }
}
