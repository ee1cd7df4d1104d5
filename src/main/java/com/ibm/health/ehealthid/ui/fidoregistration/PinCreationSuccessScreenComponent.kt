/*
 * Shows the screen that confirms a created PIN: a scrollable scaffold with a title, an optional
 * subtitle and close button, then a column with an illustration, a description, a reference info
 * card and a continue button, with legal links underneath. Callers pass resource ids and
 * callbacks. The component keeps no state of its own and hands clicks straight to onPrimaryAction
 * or closeAction. Only the title, description, subtitle and callbacks vary. The illustration, the
 * info card text and the button label are fixed.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.components.HuiTopIllustration
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Both subtitleId and closeAction are optional. Titles, description and continue action are
 * required resource ids and callbacks.
 */
@Composable
fun PinCreationSuccessScreenComponent(
    subtitleId: Int? = null,
    titleId: Int,
    descriptionId: Int,
    closeAction: (() -> Unit)?,
    onPrimaryAction: () -> Unit
) {
    // Each optional slot uses ?.let with a nested lambda. The outer braces are let's block, and
    // the inner braces are the composable returned for the slot, so a null subtitleId or
    // closeAction gives the scaffold null and that slot stays empty.
    HuiScrollableScaffold(
        title = stringResource(titleId),
        titleTopViewAlpha = 1f,
        subtitle = subtitleId?.let {
            {
                // it is the subtitleId that let has already checked for null.
                HuiText(
                    text = stringResource(it),
                    style = HuiTheme.typography.body1
                )
            }
        },
        end = closeAction?.let {
            {
                // Passes on the closeAction that the let block has already checked for null.
                HuiCloseButton(
                    tint = HuiTheme.colors.brand.onBrandBase,
                    onClick = closeAction
                )
            }
        },
        background = HuiTheme.colors.background.backgroundSecondary
    ) {
        // Filling the width is what lets the button's CenterHorizontally centre it across the full
        // width. The triple top and bottom padding apply only to this column, not to the legal
        // links below it.
        Column(
            modifier = Modifier.fillMaxWidth().defaultContentPadding(
                top = HuiTheme.dimens.triple,
                bottom = HuiTheme.dimens.triple
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiTopIllustration(
                painter = painterResource(R.drawable.ehealthid_top_icon_pin_success)
            )
            // descriptionId is the only text in the column that the caller chooses. Its triple
            // bottom padding spaces it from the info card.
            HuiText(
                text = stringResource(descriptionId),
                style = HuiTheme.typography.body2,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
            )
            HuiInfoCard(
                type = HuiInfoCardType.Reference,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
            ) {
                // Uses a string from de.evvetia.app.R rather than the imported R, so this text
                // stays the same whatever ids the caller passes.
                HuiText(text = stringResource(de.evvetia.app.R.string.s_idp_fido_pin_registration_success_result_info))
            }

            // Centered on its own, while the rest of the column stays start-aligned.
            HuiButton.Primary(
                label = stringResource(R.string.s_idp_common_continue),
                onClick = onPrimaryAction,
                modifier = Modifier.align(Alignment.CenterHorizontally).huiTestTag("PinCreationSuccessContinue")
            )
        }
        // Takes the leftover height so the legal links sit at the bottom of the scaffold when the
        // content above is shorter than the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Sits outside the padded column, so it gets its own spacing: the default horizontal
        // padding and a double vertical gap.
        EHealthIdLegalLinks(
            defaultHorizontalPadding(),
            HuiTheme.dimens.double
        )
    }
}

@Preview
@Composable
fun PinCreationSuccessScreen_Preview() {
    HuiPreviewTheme(false) {
        // Leaves out subtitleId and closeAction, so the preview shows the variant without a
        // subtitle or a close button.
        PinCreationSuccessScreenComponent(
            titleId = de.evvetia.app.R.string.s_idp_fido_pin_registration_success_title,
            descriptionId = de.evvetia.app.R.string.s_idp_fido_pin_registration_success_description,
            closeAction = null,
            onPrimaryAction = {}
        )
    }
}
