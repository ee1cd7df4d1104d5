package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ibm.health.ui.compose.common.huiArrowKeysForFocus
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.PreviewLocales
import com.ibm.health.ui.compose.utils.PreviewThemes
import com.ibm.health.ui.compose.utils.ProvideParentTestTag
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * [HuiButtonListEntry] is a single element for a [HuiList]. This [HuiList] element adds a button next to the title and
 * optional subtitle.
 *
 * Following properties are available to setup the [HuiButtonListEntry] accordingly.
 *
 * @param title The title is a brief description of the entry. It is also used as content description of the button.
 * @param buttonText button text.
 * @param testTag The test tag provided as parent test tag for the entry.
 * @param modifier A [Modifier] that is recommended for adjustments.
 * @param subtitle Subtitle is the descriptive text directly below title. The subtitle should be short, one or two lines
 * long at the most. Use this parameter only, if a [content] is not necessary.
 * @param backgroundColor Defines the background color of a HuiButtonListEntry Card.
 * @param onClickButton on click action for the button parameter
 * @param onClick on click action for the List element
 * @param footer The optional composable at the bottom of an entry.
 * @param content composable function for children elements of HuiButtonListEntry.
 */
@Composable
fun HuiButtonListEntry(
    title: String,
    buttonText: String,
    testTag: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color = HuiTheme.colors.background.backgroundSecondary,
    onClickButton: () -> Unit,
    onClick: (() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) = HuiButtonListEntry(
    title = title,
    button = {
        val buttonModifier =
            Modifier.huiTestTag("Action")
                .semantics { contentDescription = title }
                .let {
                    // The button joins arrow-key focus handling only when the whole entry is
                    // clickable, matching the entry's own modifier, so the two are focus targets
                    // side by side.
                    if (onClick != null) {
                        it.huiArrowKeysForFocus()
                    } else {
                        it
                    }
                }

        HuiButton.SecondarySmall(
            label = buttonText,
            modifier = buttonModifier,
            onClick = onClickButton
        )
    },
    testTag = testTag,
    modifier = modifier,
    subtitle = subtitle,
    backgroundColor = backgroundColor,
    onClick = onClick,
    footer = footer,
    content = content
)

/**
 * [HuiButtonListEntry] is a single element for a [HuiList]. This [HuiList] element adds an icon button next to the
 * title and optional subtitle.
 *
 * Following properties are available to setup the [HuiButtonListEntry] accordingly.
 *
 * @param title The title is a brief description of the entry. It is also used as content description of the button.
 * @param buttonIcon The icon that should be used as the button icon
 * @param testTag The test tag provided as parent test tag for the entry.
 * @param modifier A [Modifier] that is recommended for adjustments.
 * @param subtitle Subtitle is the descriptive text directly below title. The subtitle should be short, one or two lines
 * long at the most. Use this parameter only, if a [content] is not necessary.
 * @param backgroundColor Defines the background color of a HuiButtonListEntry Card.
 * @param onClickButton The action that should be executed when the button is clicked. When this is null, no button will
 * be displayed and only the icon is shown.
 * @param onClick on click action for the List element
 * @param footer The optional composable at the bottom of an entry.
 * @param content composable function for children elements of HuiButtonListEntry.
 */
@Composable
fun HuiButtonListEntry(
    title: String,
    buttonIcon: @Composable () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color = HuiTheme.colors.background.backgroundSecondary,
    onClickButton: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) = HuiButtonListEntry(
    title = title,
    button = {
        if (onClickButton == null) {
            // If there's no on-click action provided for the icon button, just put the icon into the slot.
            buttonIcon()
        } else {
            // Tagged "Action" beneath the parent test tag from ProvideParentTestTag, with the
            // title as content description, so tests and screen readers can tell the button apart
            // from the entry, which is tagged "Content".
            val buttonModifier = Modifier
                .huiTestTag("Action")
                .semantics { contentDescription = title }
                .let {
                    if (onClick != null) {
                        it.huiArrowKeysForFocus()
                    } else {
                        it
                    }
                }

            // Reached only when onClickButton is non-null, so the icon button always has an action
            // here.
            HuiIconButton(
                content = buttonIcon,
                modifier = buttonModifier,
                onClick = onClickButton
            )
        }
    },
    testTag = testTag,
    modifier = modifier,
    backgroundColor = backgroundColor,
    subtitle = subtitle,
    onClick = onClick,
    footer = footer,
    content = content
)

/**
 * HUI ListEntry contents that get used internally by both public [HuiButtonListEntry] variants
 */
@Composable
private fun HuiButtonListEntry(
    title: String,
    button: @Composable () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color = HuiTheme.colors.background.backgroundSecondary,
    onClick: (() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) = ProvideParentTestTag(testTag) {
    // Define semantics depending on on-click action provided
    val interactionModifier = modifier.let {
        // Clickable handling is chained before background and padding, so the clickable area
        // covers the whole padded, colored entry and not just the text.
        if (onClick != null) {
            it.huiArrowKeysForFocus()
                .huiTestTag("Content")
                .huiClickable(
                    role = Role.Button,
                    onClick = { onClick() }
                )
        } else {
            it
        }
    }.let {
        // Only a non-clickable entry merges its descendants into one semantics node so title,
        // subtitle and content are read together; the clickable branch gets its semantics from
        // huiClickable with Role.Button instead.
        if (onClick == null) {
            it.semantics(mergeDescendants = true) {}
        } else {
            it
        }
    }

    // Define the background color using the passed parameter for it
    val backgroundModifier = if (backgroundColor != Color.Unspecified) {
        interactionModifier.background(backgroundColor)
    } else {
        interactionModifier
    }

    // Background is applied before padding, so the color fills the padded area; the minimum height
    // keeps short entries from shrinking below the sixfold dimension.
    val contentModifier = backgroundModifier
        .heightIn(min = HuiTheme.dimens.sixfold)
        .fillMaxWidth()
        .defaultContentPadding(
            start = HuiTheme.dimens.oneHalf,
            top = HuiTheme.dimens.oneHalf,
            end = HuiTheme.dimens.oneHalf,
            bottom = HuiTheme.dimens.oneHalf
        )

    // Column with the row of title and button, followed by the optional footer
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the text part gets the content color derived from the background; the button
            // sits outside this provider and keeps the surrounding content color. The weight of 1
            // gives the text all remaining width, pushing the button to the row's end.
            CompositionLocalProvider(
                LocalContentColor provides contentColorFor(backgroundColor)
            ) {
                // Add a ListItemContent with only title, subtitle and content set
                HuiListItemContent(modifier = Modifier.weight(1f), title = title, subtitle = subtitle, content = content)
            }
            // With an icon variant and no button action, this slot holds just the bare icon,
            // without a click handler or the "Action" test tag.
            button()
        }

        // Without a footer there is no divider or extra spacing; with one, half a step of space, a
        // divider and a full step separate it from the row.
        if (footer != null) {
            Spacer(modifier = Modifier.height(HuiTheme.dimens.oneHalf))
            HuiDivider()
            Spacer(modifier = Modifier.height(HuiTheme.dimens.one))
            // The footer text uses the support style unless the footer sets its own.
            ProvideTextStyle(HuiTheme.typography.support) {
                footer()
            }
        }
    }
}

@PreviewThemes
@PreviewLocales
@Composable
fun HuiButtonListEntry_Preview() = HuiPreviewTheme {
    Column {
        HuiButtonListEntry(
            title = "Title",
            buttonText = "Button",
            testTag = "ButtonListEntry",
            subtitle = "Subtitle",
            onClickButton = {}
        )
    }
}
