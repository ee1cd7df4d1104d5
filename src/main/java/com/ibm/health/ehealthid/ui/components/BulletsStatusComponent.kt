/*
 * Builds a scrollable status screen from text resources and an optional illustration. The scaffold
 * holds the title, an optional line above it, and optional back and close buttons. The body column
 * stacks an optional illustration, a headline, optional text, a bullet list, an optional closing
 * headline and the caller's bottom slot, in that order. Each optional part is drawn only when its
 * argument is non-null, and a spacer then places the legal links below the body. A preview renders
 * the screen with sample strings.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.filterNotBlank
import com.ibm.health.common.utils.takeIfNotEmpty
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.components.HuiTopIllustration
import com.ibm.health.ui.compose.component.button.HuiBackButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.header.HuiSectionHeadline
import com.ibm.health.ui.compose.component.text.HuiBulletList
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

/**
 * titleId names the scaffold title, while textTitleId is the headline inside the body. bottomSlot
 * is required and is drawn after every other body element.
 */
@Composable
fun BulletsStatusComponent(
        titleId: UiString,
        titleTopId: UiString? = null,
        closeAction: (() -> Unit)? = null,
        showBackButton: Boolean = true,
        textTitleId: UiString,
        textId: UiString? = null,
        endTextId: UiString? = null,
        @DrawableRes iconId: Int? = null,
        contentDescription: UiString? = null,
        bullets: List<UiString> = emptyList(),
        @DrawableRes bulletIcon: Int? = null,
        bottomSlot: @Composable () -> Unit,
        showLegalLinks: Boolean = true
) {
    // When titleTopId is null, the top-view lambda draws nothing. The alpha is fixed at 1f, so
    // that line is always fully opaque.
    HuiScrollableScaffold(
            title = titleId.stringResource(),
            titleTopView = { titleTopId?.let { HuiText(it.stringResource(), style = HuiTheme.typography.body1) } },
            titleTopViewAlpha = 1f,
            leading =
                    {
                        if (showBackButton) {
                            // Shown by default, because showBackButton defaults to true. It gets
                            // no click handler from this function.
                            HuiBackButton()
                        }
                    },
            end =
                    {
                        closeAction?.let {
                            // Present only when closeAction is supplied, and a click calls that
                            // action directly.
                            HuiCloseButton(
                                    tint = HuiTheme.colors.brand.onBrandBase,
                                    onClick = it
                            )
                        }
                    },
            background = HuiTheme.colors.background.backgroundSecondary
    ) {
        // The column centers its children horizontally. The text elements fill the width and use
        // TextAlign.Start, so they still read left-aligned, and the centering shows mainly on the
        // illustration and the bottom slot.
        Column(
                modifier = Modifier.defaultContentPadding(top = HuiTheme.dimens.fivefold).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            iconId?.let {
                // contentDescription is passed through as given and may be null even when an icon
                // is shown.
                HuiTopIllustration(
                        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                        painter = painterResource(id = it),
                        description = contentDescription
                )
            }

            HuiSectionHeadline(
                    text = textTitleId.stringResource(),
                    modifier = Modifier.fillMaxWidth().padding(bottom = HuiTheme.dimens.oneHalf),
                    textAlign = TextAlign.Start,
                    style = HuiTheme.typography.h6
            )
            textId?.let {
                HuiText(
                        text = it.stringResource(),
                        modifier = Modifier.fillMaxWidth().padding(bottom = HuiTheme.dimens.oneHalf),
                        textAlign = TextAlign.Start,
                        style = HuiTheme.typography.body2
                )
            }

            // Each bullet is resolved to a string before filtering, so the check applies to the
            // final text and not to the resource. Through the safe call, no list is drawn when
            // takeIfNotEmpty returns null. bulletIcon is optional and is loaded as a painter only
            // if it is given.
            bullets.map { it.stringResource() }.filterNotBlank().takeIfNotEmpty()?.let { items ->
                HuiBulletList(
                        bullets = items,
                        icon = bulletIcon?.let { painterResource(id = it) },
                        style = HuiTheme.typography.body2,
                        modifier = Modifier.padding(bottom = HuiTheme.dimens.oneHalf)
                )
            }

            endTextId?.let {
                // Uses h7 with triple bottom padding, which sets it apart from the body text
                // before the bottom slot.
                HuiSectionHeadline(
                        modifier = Modifier.fillMaxWidth().padding(bottom = HuiTheme.dimens.triple),
                        text = it.stringResource(),
                        textAlign = TextAlign.Start,
                        style = HuiTheme.typography.h7,
                )
            }

            // The slot runs inside the padded, centered column, so it inherits that layout.
            bottomSlot.invoke()
        }

        // The spacer takes weight 1f, which lets it take up the free space between the body and
        // the legal links.
        Spacer(modifier = Modifier.weight(1f))
        if (showLegalLinks) {
            // Uses the default horizontal padding and double vertical padding, so it sits apart
            // from the column's own content padding.
            EHealthIdLegalLinks(
                    horizontal = defaultHorizontalPadding(),
                    vertical = HuiTheme.dimens.double
            )
        }
    }
}

@Preview
@Composable
fun BulletPointStatusScreenComponent_Preview() {
    HuiPreviewTheme(false) {
        // Relies on the defaults: a back button, no close button, no icon, and legal links shown.
        BulletsStatusComponent(
                titleId = "Status".toUiString(),
                textTitleId = "Headline".toUiString(),
                textId = "Text".toUiString(),
                bullets = listOf("First bullet".toUiString(), "Second bullet".toUiString()),
                bottomSlot = {}
        )
    }
}
