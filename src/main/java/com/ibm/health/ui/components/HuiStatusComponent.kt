package com.ibm.health.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.header.HuiSectionHeadline
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.LinkType

/**
 * [HuiStatusComponent] shows a status screen
 *
 * @param illustration provides [HuiScrollableScaffold] with illustration if showDefaultIllustration is false
 * @param titleId label of the title component
 * @param showDefaultIllustration show default illustration if set to true
 * @param headerIconId optional top header icon
 * @param messageId label of the message component
 * @param content (optional) ui content used instead of messageId (add more text, icons, etc.)
 * @param closeAction if set, a close button will be shown on the top section
 * @param primaryTitleId label of the primary title component
 * @param primaryTextId label of the primary text component
 * @param primarySubTextId label of the primary sub text component
 * @param primaryButtonLabelId label of the primary button
 * @param primaryAction invoked when the primary button is clicked
 * @param primaryButtonEnabled whether the primary button is enabled
 * @param primaryButtonTopPadding the padding at top of the primary button
 * @param secondaryTitleId label of the secondary title component
 * @param secondaryTextId label of the secondary text component
 * @param secondaryButtonLabelId label of secondary button
 * @param secondaryAction invoked when the secondary button is clicked
 * @param tertiaryButtonLabelId (optional) label of the tertiary button
 * @param tertiaryAction (optional) invoked when the tertiary button is clicked
 * @param supportLinkData (optional) support url data to show support link
 * @param textAlign (optional) text alignment
 * @param primaryButtonIconId (optional) icon shown in the primary button
 * @param secondaryButtonIconId (optional) icon shown in the secondary button
 *
 * @param secondaryInfoSlot slot to fill in the Status screen component (secondary info)
 * @param primaryInfoSlot slot to fill in the Status screen component (primary info)
 * @param bottomViewSlot slot to fill in the bottom view
 */
@Composable
fun HuiStatusComponent(
    titleId: UiString? = null,
    messageId: UiString? = null,
    content: (@Composable () -> Unit)? = null,
    closeAction: (() -> Unit)? = null,
    showDefaultIllustration: Boolean = true,
    @DrawableRes headerIconId: Int? = null,
    primaryTitleId: UiString? = null,
    primaryTextId: UiString? = null,
    primarySubTextId: UiString? = null,
    @DrawableRes primaryIconId: Int? = null,
    primaryAdditionalSlot: (@Composable ColumnScope.() -> Unit)? = null,
    primaryButtonLabelId: UiString? = null,
    @DrawableRes primaryButtonIconId: Int? = null,
    primaryAction: () -> Unit = {},
    primaryButtonEnabled: Boolean = true,
    primaryButtonTopPadding: Dp = HuiTheme.dimens.zero,
    secondaryTitleId: UiString? = null,
    secondaryTextId: UiString? = null,
    @DrawableRes secondaryIconId: Int? = null,
    secondaryButtonLabelId: UiString? = null,
    @DrawableRes secondaryButtonIconId: Int? = null,
    secondaryAction: () -> Unit = {},
    tertiaryButtonLabelId: UiString? = null,
    tertiaryAction: () -> Unit = {},
    supportLinkData: HuiSupportLinkData? = null,
    textAlign: TextAlign = TextAlign.Center,
    illustration: (@Composable () -> Unit)? = null,
    secondaryInfoSlot: @Composable (ColumnScope.() -> Unit) = {
        HuiInfoSectionComponent(
            modifier = Modifier.padding(top = HuiTheme.dimens.fivefold),
            titleId = secondaryTitleId,
            textId = secondaryTextId,
            iconId = secondaryIconId,
            textAlign = textAlign
        )
    },
    primaryInfoSlot: @Composable (ColumnScope.() -> Unit) = {
        HuiInfoSectionComponent(
            modifier = Modifier.padding(
                top = HuiTheme.dimens.zero,
                bottom = HuiTheme.dimens.triple
            ),
            titleId = primaryTitleId,
            textId = primaryTextId,
            subTextId = primarySubTextId,
            iconId = primaryIconId,
            textAlign = textAlign
        )
    },
    bottomViewSlot: @Composable (ColumnScope.() -> Unit) = {
        /* empty view */
    }
) {
    // A null titleId still passes a title to the scaffold, resolved to an empty one rather than
    // omitted.
    HuiScrollableScaffold(
        title = titleId?.stringResource() ?: "",
        titleTopViewAlpha = 1f,
        background = HuiTheme.colors.background.backgroundSecondary,
        subtitle = content ?: messageId?.let {
            {
                HuiText(text = it.stringResource(), style = HuiTheme.typography.body1)
            }
        },
        leading = closeAction?.let {
            {
                HuiCloseButton(tint = HuiTheme.colors.brand.onBrandBase, onClick = it)
            }
        } ?: {},
        titleTopView = if (showDefaultIllustration) {
            {
                HuiBrandTitleIllustration()
            }
        } else {
            illustration
        }
    ) {

        // Top Icon if needed
        if (headerIconId != null) {
            // Decorative image with no content description, kept out of focus so accessibility
            // navigation skips it.
            HuiTopIllustration(
                painter = painterResource(id = headerIconId),
                modifier = Modifier
                    .padding(
                        top = HuiTheme.dimens.zero,
                        bottom = HuiTheme.dimens.zero
                    )
                    .fillMaxWidth()
                    .focusable(false),
                description = null
            )
        }

        // The fivefold top padding applies only without a header icon, so a header icon sits
        // directly above the first section.
        Column(
            modifier = Modifier
                .defaultContentPadding(top = if (headerIconId == null) HuiTheme.dimens.fivefold else HuiTheme.dimens.zero)
                .fillMaxWidth(),

            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The default slot reads primaryTitleId, primaryTextId, primarySubTextId,
            // primaryIconId and textAlign; passing a custom slot makes those parameters have no
            // effect.
            primaryInfoSlot()

            // Invoked with the Column as receiver so the slot can use ColumnScope modifiers such
            // as alignment.
            primaryAdditionalSlot?.invoke(this@Column)

            // The primary button appears only when the label resolves to non-blank text; an empty
            // or whitespace label hides it along with primaryAction.
            primaryButtonLabelId?.stringResource()?.takeIfNotBlank()?.let { buttonLabel ->
                HuiButton.Primary(
                    label = buttonLabel,
                    modifier = Modifier
                        .huiTestTag("PrimaryButton")
                        .padding(top = primaryButtonTopPadding),
                    onClick = primaryAction,
                    enabled = primaryButtonEnabled,
                    icon = primaryButtonIconId?.let {
                        {
                            // Icon is decorative; the button text carries the meaning.
                            Icon(painter = painterResource(id = it), contentDescription = null)
                        }
                    }
                )
            }

            // Both the link text and the url are string resources resolved here, so each id must
            // point to an existing string.
            supportLinkData?.let {
                HuiLinkButton.Url(
                    modifier = Modifier.huiTestTag("contact"),
                    text = stringResource(id = it.supportLinkTextId),
                    link = stringResource(id = it.supportUrlId)
                )
            }

            // The default slot reads secondaryTitleId, secondaryTextId, secondaryIconId and
            // textAlign; a custom slot makes those parameters have no effect. It is drawn below
            // the primary button and support link.
            secondaryInfoSlot()

            // Like the primary button, this one appears only for a non-blank resolved label.
            secondaryButtonLabelId?.stringResource()?.takeIfNotBlank()?.let { buttonLabel ->
                HuiButton.Secondary(
                    modifier = Modifier
                        .padding(top = HuiTheme.dimens.triple)
                        .huiTestTag("SecondaryButton"),
                    label = buttonLabel,
                    onClick = secondaryAction,
                    icon = secondaryButtonIconId?.let {
                        {
                            Icon(painter = painterResource(id = it), contentDescription = null)
                        }
                    }
                )
            }

            // Unlike the other buttons, this one appears whenever the id is non-null, with no
            // blank check on the resolved text.
            tertiaryButtonLabelId?.let {
                HuiLinkButton.Custom(
                    modifier = Modifier
                        .padding(horizontal = defaultHorizontalPadding())
                        .padding(top = HuiTheme.dimens.one)
                        .huiTestTag("TertiaryButton"),
                    text = it.stringResource(),
                    linkType = LinkType.LinkApp,
                    onClick = tertiaryAction
                )
            }
        }

        // Placed outside the padded, centered Column, so this slot gets neither the content
        // padding nor horizontal centering.
        bottomViewSlot()
    }
}

/**
 * Renders an optional icon, title, text and sub text stacked in that order, each only when its
 * argument is non-null.
 */
@Composable
fun HuiInfoSectionComponent(
    modifier: Modifier = Modifier,
    titleId: UiString? = null,
    textId: UiString? = null,
    subTextId: UiString? = null,
    iconId: Int? = null,
    textAlign: TextAlign = TextAlign.Center
) {
    // subTextId alone does not count: with only a sub text nothing is drawn, so a sub text always
    // needs a title, text or icon beside it.
    if (titleId != null || textId != null || iconId != null) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            iconId?.let {
                // Decorative image, excluded from focus and left without a content description.
                HuiTopIllustration(
                    painter = painterResource(id = it),
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .focusable(false),
                    description = null
                )
            }

            titleId?.stringResource()?.let { title ->
                HuiSectionHeadline(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = HuiTheme.dimens.one),
                    text = title,
                    textAlign = textAlign,
                    style = HuiTheme.typography.h5
                )
            }

            textId?.stringResource()?.let { text ->
                HuiText(
                    modifier = Modifier.fillMaxWidth(),
                    text = text,
                    textAlign = textAlign,
                    style = HuiTheme.typography.body2
                )
            }

            // Uses the headline component with body2 style and extra top spacing to set it apart
            // from the text above.
            subTextId?.stringResource()?.let { subText ->
                HuiSectionHeadline(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HuiTheme.dimens.double),
                    text = subText,
                    textAlign = textAlign,
                    style = HuiTheme.typography.body2
                )
            }
        }
    }
}
