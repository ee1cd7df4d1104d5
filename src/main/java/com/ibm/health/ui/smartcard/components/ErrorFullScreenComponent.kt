/*
 * Shows an error as a full screen inside a scrollable scaffold that has a close button in its
 * leading slot. From top to bottom it stacks a centred image, centred explanatory text, a primary
 * button and the legal links. The close and primary callbacks are passed through unchanged, so the
 * caller decides what each one does.
 */
package com.ibm.health.ui.smartcard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.links.LegalLinkItem

@Composable
fun ErrorFullScreenComponent(
    closeAction: () -> Unit,
    primaryAction: () -> Unit,
    legalLinks: List<LegalLinkItem>,
    infoText: String,
    title: String,
    okButtonText: String,
    imageId: Int
) {
    HuiScrollableScaffold(
        title = title,
        background = HuiTheme.colors.background.backgroundSecondary,
        leading = {
            HuiCloseButton(
                tint = HuiTheme.colors.brand.onBrandBase,
                onClick = closeAction
            )
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.defaultContentBorderPadding(
                top = HuiTheme.dimens.triple,
                bottom = HuiTheme.dimens.triple
            )
        ) {
            // Unlike the bottom sheet variant, the image comes before the text here. Its null
            // content description keeps it out of screen reader output.
            Image(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                painter = painterResource(id = imageId),
                contentDescription = null
            )

            // The top padding separates the text from the image above it, not from the button
            // below.
            HuiText(
                text = infoText,
                style = HuiTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = HuiTheme.dimens.triple)
            )

            // The button is centred with align because the Column's default horizontal alignment
            // is Start.
            HuiButton.Primary(
                label = okButtonText,
                onClick = primaryAction,
                modifier = Modifier
                    .defaultContentPadding(top = HuiTheme.dimens.fourfold)
                    .align(Alignment.CenterHorizontally)
            )
            // With a weight of 1 the spacer takes any height the Column has left over, which
            // pushes the legal links toward the bottom. When there is no spare height it adds
            // nothing.
            Spacer(modifier = Modifier.weight(1f))
            LegalLinksComponent(
                items = legalLinks
            )
        }
    }
}
