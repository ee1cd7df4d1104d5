/*
 * Renders a navigation card: a header row (optional leading icon, title, optional end icon) above
 * an optional section of label/value rows and a footer, with styling that changes when the card is
 * disabled. HuiNavigationCard computes a shared start inset so the content and footer line up with
 * the title, builds the card's semantics, test-tag and click modifiers, and then delegates to
 * Header for the title row and to ContentAndFooter for everything below it. The enabled flag is
 * threaded through all three to switch colours, elevation, end-icon visibility and accessibility
 * semantics. Previews exercise the main combinations, and toAnnotatedContent converts plain string
 * pairs into the content format.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.icon.HuiIcon
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.component.text.HuiDetailText
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.BooleanPreviewProvider
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * A navigation card can be used to navigate somewhere.
 *
 * If content or a footer is set, they are shown below the header.
 * If icon is set, it is shown at the start of the header.
 *
 * Usage:
 *
 * ```
 * //Simple
 * HuiNavigationCard(
 *     title = "Title",
 *     testTag = "Test",
 * )
 *
 * //Simple with icon
 * HuiNavigationCard(
 *     title = "Title",
 *     testTag = "Test",
 *     icon = {
 *        HuiIcon.Add(modifier = Modifier.size(HuiTheme.dimens.triple))
 *     }
 * )
 *
 * //with Content (List<Pair<String, String>>)
 * HuiNavigationCard(
 *     title = "Title",
 *     testTag = "Test",
 *     // A Pair<Label, Value>
 *     content = listOf(
 *         Pair("Label1", "Value1"),
 *         Pair("Label2", "Value2"),
 *         Pair("Label3", "Value3"),
 *     ).toAnnotatedContent(),
 * )
 *
 * // disabled
 * HuiNavigationCard(
 *     title = "Title",
 *     testTag = "Test",
 *     enabled = false,
 * )
 * ```
 *
 * @param title   text of the card
 * @param testTag will be used to identify the element in tests and is required
 * @param modifier default [Modifier]
 * @param icon nullable composable which will be shown at the start of the header
 * @param content list of label and value pairs, see [toAnnotatedContent]
 * @param footer composable which will be shown below the content
 * @param enabled if false, the card can't be clicked and the end icon is hidden
 * @param onClick called when the card is clicked; if null, the card is not clickable
 * @param iconSize size of the icon
 * @param endIcon custom composable of end icon
 */
@Composable
fun HuiNavigationCard(
    title: String,
    testTag: String,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    content: List<Pair<AnnotatedString, AnnotatedString>> = emptyList(),
    footer: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    iconSize: Dp = HuiTheme.dimens.triple,
    endIcon: (@Composable RowScope.() -> Unit)? = {
        ForwardIcon()
    },
) {
    // Horizontal padding applied on each side of the leading icon, so the icon slot takes twice
    // this value plus its own size.
    val iconPadding = HuiTheme.dimens.double
    // Start inset shared by the title spacer and the content section so their left edges match the
    // title. With an icon it equals the full icon slot; for example, if iconPadding were 16.dp and
    // iconSize 24.dp, the inset would be 2 * 16 + 24 = 56.dp. Without an icon, a fixed inset is
    // used instead.
    val contentPadding = if (icon != null) {
        2 * iconPadding + iconSize
    } else {
        HuiTheme.dimens.doubleHalf
    }
    // Remembered here rather than created inline so the same interaction source survives
    // recomposition and is handed to huiClickable.
    val interactionSource = rememberInteractionSource()

    // A disabled card is exposed to accessibility services as a heading; an enabled card gets no
    // extra semantics at this level.
    var cardModifier = modifier
        .semantics {
            if (!enabled) {
                heading()
            }
        }
        .huiTestTag(testTag)
    // The click modifier is added only when onClick is given, so a card without onClick has no
    // click behaviour at all. The enabled flag is forwarded to huiClickable, together with a
    // localized hint and the Button role.
    if (onClick != null) {
        cardModifier = cardModifier.huiClickable(
            interactionSource = interactionSource,
            enabled = enabled,
            onClickLabel = stringResource(id = R.string.hui_open_detail_view_hint_a11y_android),
            role = Role.Button,
            onClick = onClick,
        )
    }

    // Enabled cards use the secondary background with elevation, while disabled cards use a faint
    // 4% tint of onBackground100 and no elevation. The one-dp border is the same in both states.
    Card(
        modifier = cardModifier,
        shape = HuiTheme.shapes.small,
        backgroundColor = if (enabled) {
            HuiTheme.colors.background.backgroundSecondary
        } else {
            HuiTheme.colors.background.onBackground100.copy(alpha = 0.04f)
        },
        border = BorderStroke(1.dp, HuiTheme.colors.background.onBackground20),
        elevation = if (enabled) HuiTheme.dimens.half else 0.dp,
    ) {
        // Sets a minimum height and fixed vertical padding so a card with only a short title still
        // has a consistent tap target height.
        Column(
            modifier = Modifier
                .heightIn(min = HuiTheme.dimens.sevenfold)
                .padding(vertical = 14.dp),
        ) {
            // Composables in the header row that read LocalContentColor get the brand accent
            // colour. The content section sets its own colour further down.
            CompositionLocalProvider(
                LocalContentColor provides HuiTheme.colors.brand.brandAccent70,
            ) {
                Row {
                    // The icon box is padded on both sides by iconPadding and sized to iconSize,
                    // which is exactly the width assumed by contentPadding.
                    if (icon != null) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(horizontal = iconPadding)
                                .size(iconSize),
                        ) {
                            icon()
                        }
                    } else {
                        // Without an icon, an empty spacer of the same inset keeps the title
                        // aligned with the content rows below.
                        Spacer(modifier = Modifier.width(contentPadding))
                    }
                    Header(title, enabled, endIcon)
                }
            }
            // The section is only composed when there is something to show, so a bare card has no
            // divider or extra top padding.
            if (content.isNotEmpty() || footer != null) {
                ContentAndFooter(
                    modifier = Modifier
                        .padding(start = contentPadding),
                    content = content,
                    footer = footer,
                    enabled = enabled,
                )
            }
        }
    }
}

/**
 * RowScope extension so the title can use align and weight from the enclosing Row. The title's
 * weight(1f) takes all remaining width, which pushes the end icon to the end of the row. The title
 * is always marked as a heading, whatever the card's state.
 */
@Composable
private fun RowScope.Header(
    title: String,
    enabled: Boolean,
    endIcon: (@Composable RowScope.() -> Unit)? = {
        ForwardIcon()
    },
) {
    HuiText(
        text = title,
        style = HuiTheme.typography.h5,
        color = HuiTheme.colors.background.onBackground100,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .semantics {
                heading()
            }
            .weight(1f)
    )
    // The end icon is only shown while the card is enabled
    if (enabled && endIcon != null) endIcon()
}

/**
 * Default end icon: a forward arrow, vertically centred in the header row and padded on both
 * sides.
 */
@Suppress("FunctionNaming")
@Composable
private fun RowScope.ForwardIcon() {
    HuiIcon.Forward(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(horizontal = HuiTheme.dimens.oneHalf),
        color = HuiTheme.colors.background.onBackground70,
    )
}

/**
 * Draws the optional section under the header. A divider is followed by one HuiDetailText per
 * label/value pair in list order, then the footer. The Box uses mergeDescendants, so accessibility
 * services treat the whole section as a single node. For that reason, each detail row is created
 * with merge = false.
 */
@Composable
private fun ContentAndFooter(
    modifier: Modifier = Modifier,
    content: List<Pair<AnnotatedString, AnnotatedString>> = emptyList(),
    footer: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Text and icons in this section that read LocalContentColor use onBackground70 instead of the
    // header's brand accent.
    CompositionLocalProvider(
        LocalContentColor provides HuiTheme.colors.background.onBackground70,
    ) {
        Box(
            modifier = modifier
                .padding(top = HuiTheme.dimens.oneHalf)
                .wrapContentHeight()
                .semantics(mergeDescendants = true) { }
        ) {
            // The divider's background colour depends on the enabled state.
            HuiDivider(
                modifier = Modifier
                    .background(
                        color = if (enabled)
                            HuiTheme.colors.background.backgroundSecondary20 else
                            HuiTheme.colors.background.backgroundSecondary30,
                    ),
            )
            Column(
                modifier = Modifier.padding(end = HuiTheme.dimens.doubleHalf),
            ) {
                // Each pair is destructured as label and value. Every row gets its own top
                // padding, so the spacing repeats for each entry.
                content.forEach { (label, value) ->
                    HuiDetailText(
                        modifier = Modifier.padding(top = HuiTheme.dimens.oneHalf),
                        label = label,
                        value = value,
                        merge = false,
                    )
                }
                // The footer inherits the support text style unless it sets its own style.
                footer?.let {
                    ProvideTextStyle(HuiTheme.typography.support) {
                        footer()
                    }
                }
            }
        }
    }
}
// //////////// Previews ////////////
@Preview
@Composable
fun HuiNavigationCard_Simple_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) withIcon: Boolean
) {
    // Rendered once per value supplied by BooleanPreviewProvider, so both the icon and no-icon
    // layouts appear.
    HuiPreviewTheme {
        val icon: (@Composable () -> Unit)? = if (withIcon) {
            {
                HuiIcon.Add(modifier = Modifier.size(HuiTheme.dimens.triple))
            }
        } else {
            null
        }
        HuiNavigationCard(
            title = "Title",
            testTag = "Test",
            icon = icon,
            onClick = {},
        )
    }
}

@Preview
@Composable
fun HuiNavigationCard_MultiLine_Preview() {
    HuiPreviewTheme {
        // No onClick is passed here, so this card has no click modifier.
        HuiNavigationCard(
            title = "Very long Title which will truncate at 2 lines max",
            testTag = "Test"
        )
    }
}

@Preview
@Composable
fun HuiNavigationCard_WithContent_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) withIcon: Boolean
) {
    HuiPreviewTheme {
        val icon: (@Composable () -> Unit)? = if (withIcon) {
            {
                HuiIcon.Add(modifier = Modifier.size(HuiTheme.dimens.triple))
            }
        } else {
            null
        }
        HuiNavigationCard(
            title = "Title",
            testTag = "Test",
            icon = icon,
            content = listOf(
                Pair("Label1", "Value1"),
                Pair("Label2", "Value2"),
                Pair("Label3", "Value3"),
            ).toAnnotatedContent(),
            footer = {
                HuiText(
                    modifier = Modifier.padding(top = HuiTheme.dimens.oneHalf),
                    text = "Text",
                    color = HuiTheme.colors.content.contentWarning
                )
            },
            onClick = {},
        )
    }
}

/**
 * Passes only a footer: ContentAndFooter is still shown because the footer is non-null, even
 * though content is empty.
 */
@Preview
@Composable
fun HuiNavigationCard_WithTag_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) withIcon: Boolean
) {
    HuiPreviewTheme {
        val icon: (@Composable () -> Unit)? = if (withIcon) {
            {
                HuiIcon.Add(modifier = Modifier.size(HuiTheme.dimens.triple))
            }
        } else {
            null
        }
        HuiNavigationCard(
            title = "Title",
            testTag = "Test",
            icon = icon,
            footer = {
                HuiText(
                    modifier = Modifier.padding(top = HuiTheme.dimens.oneHalf),
                    text = "Text",
                    color = HuiTheme.colors.content.contentWarning
                )
            },
            onClick = {},
        )
    }
}

/**
 * Disabled state: the end icon is hidden, the muted background and zero elevation apply, and the
 * card is marked as a heading.
 */
@Preview
@Composable
fun HuiNavigationCard_WithContent_and_enable_false_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) withIcon: Boolean
) {
    HuiPreviewTheme {
        val icon: (@Composable () -> Unit)? = if (withIcon) {
            {
                HuiIcon.Add(modifier = Modifier.size(HuiTheme.dimens.triple))
            }
        } else {
            null
        }
        HuiNavigationCard(
            title = "Title",
            testTag = "Test",
            icon = icon,
            content = listOf(
                Pair("Label1", "Value1"),
                Pair("Label2", "Value2"),
                Pair("Label3", "Value3"),
            ).toAnnotatedContent(),
            footer = {
                HuiText(
                    modifier = Modifier.padding(top = HuiTheme.dimens.oneHalf),
                    text = "Text",
                    color = HuiTheme.colors.content.contentWarning
                )
            },
            enabled = false,
            onClick = {},
        )
    }
}

@Preview
@Composable
fun HuiNavigationCard_custom_endIcon_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) withIcon: Boolean
) {
    HuiPreviewTheme {
        val icon: (@Composable () -> Unit)? = if (withIcon) {
            {
                HuiIcon.Add(modifier = Modifier.size(HuiTheme.dimens.triple))
            }
        } else {
            null
        }
        // The trailing lambda binds to endIcon, the last parameter, and replaces the default
        // forward arrow.
        HuiNavigationCard(
            title = "Title",
            testTag = "Test",
            icon = icon,
            content = listOf(
                Pair("Label1", "Value1"),
                Pair("Label2", "Value2"),
                Pair("Label3", "Value3"),
            ).toAnnotatedContent(),
            footer = {
                HuiText(
                    modifier = Modifier.padding(top = HuiTheme.dimens.oneHalf),
                    text = "Text",
                    color = HuiTheme.colors.content.contentWarning
                )
            },
            enabled = true,
            onClick = {},
        ) {
            // The lambda runs in RowScope, which is why align is available here.
            HuiIcon.Launch(Modifier.align(Alignment.CenterVertically))
        }
    }
}
// //////////// Extensions ////////////
@Composable
fun List<Pair<String, String>>.toAnnotatedContent(): List<Pair<AnnotatedString, AnnotatedString>> {
    // Maps each pair into a new list of AnnotatedString pairs, keeping order and duplicates. An
    // empty input gives an empty list, which hides the content rows.
    return this.map {
        Pair(
            (it.first).toAnnotatedString(),
            (it.second).toAnnotatedString()
        )
    }
}
