/*
 * Compose building blocks for a chat transcript: a rounded, padded bubble, incoming and outgoing
 * message rows built around it, a centered system line, and previews. Both row composables put the
 * bubble in a weighted column that carries the test tag, may merge descendant semantics, and
 * passes the tag down as the parent tag. A fixed spacer on the opposite side keeps the bubble off
 * the far edge. Each bubble sets content color, link color and text style through composition
 * locals, so slot lambdas inherit them. Sender, reply and body slots are stacked in that order by
 * one private layout that both directions share, and supporting content with an optional reaction
 * sits in a row beneath the bubble.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.R
import com.ibm.health.ui.compose.component.chip.HuiChipSelectable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalLinkColor
import com.ibm.health.ui.compose.utils.ProvideParentTestTag
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Draws the bubble. The shape clip comes before the background so the fill follows the rounded
 * corners, and the theme padding sits inside the fill. The caller's modifier is chained after the
 * padding, so a size or semantics modifier passed in applies to the padded inner area, not to the
 * outer bubble.
 */
@Composable
fun HuiChatMessage(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color = HuiTheme.colors.background.onBackground100,
    linkColor: Color = HuiTheme.colors.brand.brandAccent80,
    textStyle: TextStyle = HuiTheme.typography.body2,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .clip(HuiTheme.shapes.small)
            .background(backgroundColor)
            .padding(
                horizontal = HuiTheme.dimens.double,
                vertical = HuiTheme.dimens.oneHalf
            )
            .then(modifier)
    ) {
        // Slot content reads LocalContentColor and LocalLinkColor from here, so Text and links
        // inside pick up contentColor and linkColor without being given them; values provided
        // deeper inside content still take precedence.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalLinkColor provides linkColor
        ) {
            ProvideTextStyle(textStyle) {
                content()
            }
        }
    }
}

/**
 * The base composable for displaying incoming chat message
 * @param testTag The test tag for UI testing purposes. It is also provided as the parent test tag to the child components.
 * @param modifier The modifier for this message row.
 * @param mergeSemantics When false, the components are merged into a single semantics node.
 * @param supporting Additional messages to display alongside the message content
 * @param sender Message sender
 * @param replyTo Replying to message
 * @param avatar The avatar image of the sender
 * @param reaction Emoji reaction content
 * @param content The content of this message
 */
@Composable
fun HuiChatIncomingMessage(
    testTag: String,
    modifier: Modifier = Modifier,
    mergeSemantics: Boolean = false,
    contentDescription: String? = null,
    supporting: (@Composable () -> Unit)? = null,
    sender: (@Composable () -> Unit)? = null,
    replyTo: (@Composable () -> Unit)? = null,
    avatar: (@Composable () -> Unit)? = null,
    reaction: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // The row spans the full width, and the unweighted trailing Spacer is measured before the
    // weighted column. A fixed slice on the right is therefore always reserved, and long text
    // wraps before it.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this column all the width left after the gutter. With mergeSemantics
        // false, the column merges its descendants into one semantics node, so accessibility
        // services treat the bubble and its surroundings as one element. With true, no merge
        // modifier is added.
        Column(
            modifier = Modifier
                .weight(1f)
                .huiTestTag(testTag)
                .then(if (mergeSemantics) Modifier else Modifier.semantics(mergeDescendants = true) {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProvideParentTestTag(tag = testTag) {
                // IntrinsicSize.Max sizes this column to its widest child. The supporting row's
                // fillMaxWidth then matches the bubble row instead of the whole weighted column,
                // so a short message keeps a narrow bubble with its supporting line under it.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Bottom alignment keeps the avatar level with the bottom of a tall bubble
                    // rather than with its top.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The fixed-size avatar box and its gap are emitted only when avatar is
                        // non-null; without an avatar, the bubble starts at the row's left edge.
                        if (avatar != null) {
                            Box(modifier = Modifier.size(HuiTheme.dimens.triple)) {
                                avatar()
                            }
                            Spacer(modifier = Modifier.padding(start = HuiTheme.dimens.one))
                        }

                        // A contentDescription, when given, becomes semantics on the bubble's
                        // inner area; when it is null, a plain Modifier is passed. Apart from the
                        // gray background, the color and style here equal HuiChatMessage's
                        // defaults, and linkColor keeps its default.
                        HuiChatMessage(
                            modifier = if (contentDescription != null) Modifier
                                .semantics { this.contentDescription = contentDescription }
                            else Modifier,
                            backgroundColor = HuiTheme.colors.background.onBackground20,
                            contentColor = HuiTheme.colors.background.onBackground100,
                            textStyle = HuiTheme.typography.body2
                        ) {
                            // The body keeps its BoxScope receiver because IncomingMessageContent
                            // hosts it in a Box.
                            IncomingMessageContent(
                                modifier = Modifier,
                                sender = sender,
                                replyTo = replyTo,
                                content = content
                            )
                        }
                    }
                    // This is the only place reaction is drawn, so a reaction passed with a null
                    // supporting slot is not shown.
                    if (supporting != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            if (avatar != null) Spacer(modifier = Modifier.padding(start = HuiTheme.dimens.fourfold)) // space for avatar
                            // Supporting content sits outside the bubble, so the bubble's locals
                            // do not reach it and it gets its own content color here.
                            CompositionLocalProvider(
                                LocalContentColor provides HuiTheme.colors.background.onBackground80
                            ) {
                                supporting()
                            }
                            if (reaction != null) {
                                // The weight makes this spacer take the leftover row width,
                                // pushing reaction to the far right end under the bubble.
                                Spacer(modifier = Modifier.width(8.dp).weight(1f))
                                reaction()
                            }
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.padding(start = HuiTheme.dimens.fivefold))
    }
}

/**
 * Mirror of HuiChatIncomingMessage aligned to the end. It has a brand-colored bubble and no
 * avatar, but it offers leading and trailing slots placed directly in the outer row.
 */
@Composable
fun HuiChatOutgoingMessage(
    testTag: String,
    modifier: Modifier = Modifier,
    mergeSemantics: Boolean = false,
    contentDescription: String? = null,
    supporting: (@Composable () -> Unit)? = null,
    sender: (@Composable () -> Unit)? = null,
    replyTo: (@Composable () -> Unit)? = null,
    leading: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    reaction: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // leading is drawn at the row's start before the gutter and gets its own width before the
        // weighted column takes the rest; its RowScope receiver lets it use weight or align.
        leading?.invoke(this)
        // A start-side gutter mirrors the incoming row's end-side gutter, keeping the bubble off
        // the start edge.
        Spacer(modifier = Modifier.padding(start = HuiTheme.dimens.fivefold))

        // The weighting, test tag and semantics rule are the same as in the incoming column, but
        // children align to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .huiTestTag(testTag)
                .then(if (mergeSemantics) Modifier else Modifier.semantics(mergeDescendants = true) {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            ProvideParentTestTag(tag = testTag) {
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // No avatar here, so the bubble is the column's first child. It uses the brand
                    // accent background with its matching content color, and linkColor stays at
                    // the default brandAccent80.
                    HuiChatMessage(
                        modifier = if (contentDescription != null) Modifier.semantics {
                            this.contentDescription = contentDescription
                        } else Modifier,
                        backgroundColor = HuiTheme.colors.brand.brandAccent70,
                        contentColor = HuiTheme.colors.brand.onBrandAccent,
                        textStyle = HuiTheme.typography.body2
                    ) {
                        OutgoingMessageContent(
                            sender = sender,
                            replyTo = replyTo,
                            content = content
                        )
                    }

                    if (supporting != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Reaction comes before the spacer, mirroring the incoming row: it is
                            // pushed to the start edge while supporting content stays at the end.
                            // As in the incoming row, it appears only when supporting is non-null.
                            if (reaction != null) {
                                reaction()
                                Spacer(modifier = Modifier
                                    .width(8.dp)
                                    .weight(1f))
                            }
                            CompositionLocalProvider(
                                LocalContentColor provides HuiTheme.colors.background.onBackground80
                            ) {
                                supporting()
                            }
                        }
                    }
                }
            }
        }
        // trailing follows the weighted column, so it sits at the row's end, outside the width
        // given to the bubble.
        trailing?.invoke(this)
    }
}

/**
 * Centered line with no bubble. The outer Box fills the width and the caller's modifier goes on
 * the inner row, so padding or size passed in shrinks the row, which the Box then centers.
 */
@Composable
fun HuiChatSystemMessage(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = modifier.align( Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Content gets onBackground100 and the body4 style, so plain Text inside needs no
            // styling of its own.
            CompositionLocalProvider(
                LocalContentColor provides HuiTheme.colors.background.onBackground100
            ) {
                ProvideTextStyle(HuiTheme.typography.body4) {
                    content()
                }
            }
        }
    }
}

/**
 * Shows a bare bubble with long text to check wrapping inside the padding; maxLines is unbounded
 * so nothing is cut off.
 */
@Preview("HuiMessage", showBackground = false)
@Composable
fun HuiMessageRow_Preview() {
    HuiPreviewTheme(true) {
        HuiChatMessage(
            backgroundColor = HuiTheme.colors.background.onBackground20,
            contentColor = HuiTheme.colors.background.onBackground80,
            linkColor = HuiTheme.colors.brand.brandAccent80,
            textStyle = HuiTheme.typography.body2
        ) {
            Text(text = "Lorem Ipsum".repeat(20), maxLines = Int.MAX_VALUE)
        }
    }
}

/**
 * Uses every incoming slot except reaction: avatar, sender, replyTo, supporting and a long body.
 */
@Preview("HuiText Message", showBackground = false)
@Composable
fun TextMessage_Preview() {
    HuiPreviewTheme(true) {
        HuiChatIncomingMessage(
            testTag = "test",
            contentDescription = "test", supporting = { Text(text = "Supporting text") },
            sender = { Text("Dr. Smith") },
            replyTo = {
                Column {
                    Text(
                        text = "Dr. Smith",
                        style = HuiTheme.typography.h7,
                        color = HuiTheme.colors.background.onBackground100
                    )
                    Text(
                        text = "Replying to: Sam Taylor",
                        style = HuiTheme.typography.support,
                        color = HuiTheme.colors.background.onBackground80,
                    )
                }
            },
            avatar = {
                Image(
                    painterResource(id = R.drawable.doctor),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds ,
                    modifier = Modifier.clip(CircleShape)
                )
            }
        ) {
            Text(text = "Lorem Ipsum".repeat(20), maxLines = Int.MAX_VALUE)
        }
    }
}

/**
 * The supporting slot holds a selectable chip labelled with an emoji reaction; no reaction slot is
 * passed, so the chip itself is the supporting content.
 */
@Preview("HuiText Message Reaction", showBackground = false)
@Composable
fun DocumentMessage_Preview() {
    HuiPreviewTheme(true) {
        // reactioned is remembered inside the supporting lambda. Tapping the chip flips it, which
        // recomposes both the chip's checked state and the label's style.
        HuiChatOutgoingMessage(
            testTag = "testtt", contentDescription = "test", supporting = {
                var reactioned by remember { mutableStateOf(false) }
                HuiChipSelectable(
                    checked = reactioned,
                    onCheckedChange = {reactioned = !reactioned},
                    label = {
                        HuiChatEmojiReaction(
                            emoji = "‚ù§",
                            count = 1,
                            selected = reactioned
                        )
                    },
                )
            },
            replyTo = {
                HuiChatReplyText(
                    sender = "Alice",
                    text = "Replying to: Bob"
                )
            }
        ) {
            Text(text = "Lorem Ipsum".repeat(20), maxLines = Int.MAX_VALUE)
        }
    }
}

/**
 * Inside an incoming bubble: the sender, the message replied to, then the content.
 */
@Composable
private fun IncomingMessageContent(
    modifier: Modifier = Modifier,
    sender: (@Composable () -> Unit)?,
    replyTo: (@Composable () -> Unit)?,
    content: @Composable BoxScope.() -> Unit
) {
    // Slots stack from top to bottom. sender and replyTo are skipped when null, and content always
    // runs inside a Box so its BoxScope receiver is available.
    Column(modifier = modifier) {
        sender?.invoke()
        replyTo?.invoke()
        Box(content = content)
    }
}

/**
 * Inside an outgoing bubble: the sender, the message replied to, then the content.
 */
@Composable
private fun OutgoingMessageContent(
    sender: (@Composable () -> Unit)?,
    replyTo: (@Composable () -> Unit)?,
    content: @Composable BoxScope.() -> Unit
) {
    // Delegates with the default modifier, so outgoing bubbles lay out exactly like incoming ones.
    IncomingMessageContent(sender = sender, replyTo = replyTo, content = content)
}

/**
 * The quoted message a reply refers to: who wrote it and its text.
 */
@Composable
private fun HuiChatReplyText(sender: String, text: String) {
    // Neither Text is given a color, so each takes it from its style or from the surrounding
    // LocalContentColor, which inside an outgoing bubble is onBrandAccent.
    Column {
        Text(text = sender, style = HuiTheme.typography.h7)
        Text(text = text, style = HuiTheme.typography.support)
    }
}

/**
 * An emoji reaction with its count, in bold while the user's own reaction is set.
 */
@Composable
private fun HuiChatEmojiReaction(emoji: String, count: Int, selected: Boolean) {
    // Joins emoji and count with a space; for example, a count of 1 gives the emoji followed by "
    // 1". The selected flag only switches between the h7 and body2 styles.
    Text(text = "$emoji $count", style = if (selected) HuiTheme.typography.h7 else HuiTheme.typography.body2)
}
