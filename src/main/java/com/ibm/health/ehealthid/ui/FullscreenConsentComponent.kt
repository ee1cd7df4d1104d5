/*
 * Shows a full-screen consent step in a scrollable scaffold: a close button, optional HTML consent
 * text, a consent checkbox and a continue button, plus a decline button when consent is optional,
 * then legal links. The composable keeps no state of its own. The checkbox state comes in as
 * isConsentGiven, and taps go out through onConsentChanged, so the caller must store the new value
 * for the checkbox and buttons to change. Continue is enabled only while consent is given, and
 * decline only while it is not, so the two are never enabled together. Four previews cover the
 * required and optional cases, each with consent given and not given.
 */
package com.ibm.health.ehealthid.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.consent.ConsentView

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_consent_accepted
import uistrings.com.ibm.health.ehealthid.s_idp_common_consent_decline
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue

/**
 * Fullscreen screen with scaffold and consent to give to continue.
 * @param topTitleId optional string resource id of the text shown above the title
 * @param consentTitleId optional string resource id of the screen title, formatted with
 * consentTitle. If null, consentTitle is used as the title.
 * @param consentTitle [String] value used as screen title (or its format argument)
 * and as suffix of the continue button test tag
 * @param isConsentRequired true if consent is needed for a user to have to continue
 * @param htmlContent html content of the consent text
 * @param checkBoxText [AnnotatedString] to be used as text for consent checkbox
 * @param isConsentGiven true if consent is given
 * @param closeAction action to execute when Close button is pressed
 * @param onConsentChanged to handle consent changed
 * @param onSkip to execute when Skip button is pressed
 * @param onContinue to execute when Continue button is pressed
 */
@Composable
public fun FullscreenConsentComponent(
    @StringRes topTitleId: Int?,
    @StringRes consentTitleId: Int?,
    consentTitle: String,
    isConsentRequired: Boolean,
    htmlContent: String,
    checkBoxText: AnnotatedString,
    isConsentGiven: Boolean,
    closeAction: () -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    onSkip: () -> Unit,
    onContinue: () -> Unit,
    ) {

    // With consentTitleId, the title is that resource formatted with consentTitle as its argument;
    // without it, consentTitle is used unchanged, e.g. null and "Legal Terms" give the title
    // "Legal Terms".
    val title = if (consentTitleId != null) stringResource(consentTitleId, consentTitle) else consentTitle
    // The scaffold and the ConsentView below both use this secondary background, so the consent
    // text blends into the page.
    val bright = HuiTheme.colors.background.backgroundSecondary
    // The subtitle slot emits nothing when topTitleId is null, so no empty text element is added
    // above the title.
    HuiScrollableScaffold(
        title = title,
        subtitle = {
            if (topTitleId != null) {
                HuiText(text = stringResource(topTitleId), style = HuiTheme.typography.body1)
            }
        },
        background = bright,
        leading = {
            HuiCloseButton(
                modifier = Modifier.huiTestTag("CloseButton"),
                onClick = closeAction,
                tint = HuiTheme.colors.brand.onBrandBase
            )
        }
    ) {
        // Children are placed top to bottom in a fixed order: consent text, checkbox, continue
        // button, then the optional decline button.
        Column(
            modifier = Modifier.padding(vertical = HuiTheme.dimens.triple)
        ) {
            // Blank or whitespace-only HTML skips the consent view entirely, leaving the checkbox
            // label as the only consent text, as in every preview.
            if (htmlContent.isNotBlank()) {
                ConsentView(
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.oneHalf),
                    htmlConsentText = htmlContent,
                    backgroundColor = HuiTheme.colors.background.backgroundSecondary
                )
            }
            // The checked state is driven only by isConsentGiven; a tap just reports the new value
            // through onConsentChanged, and the box stays as it is until the caller passes the
            // updated flag back in.
            HuiLeadingCheckbox(
                label = checkBoxText,
                checked = isConsentGiven,
                onCheckedChange = onConsentChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultHorizontalPadding()
                    .huiTestTag("ConsentCheckbox"),
                testTagUrl = "ConsentUrl"
            )

            // Required consent labels this button with the continue string, and optional consent
            // labels it with the accepted string. Its test tag ends with consentTitle, e.g.
            // "ContinueButtonLegal Terms", which tells continue buttons of differently titled
            // consent screens apart.
            HuiButton.Primary(
                label =
                if (isConsentRequired) stringResource(EHealthIdStringId.s_idp_common_continue)
                else stringResource(EHealthIdStringId.s_idp_common_consent_accepted),
                onClick = onContinue,
                enabled = isConsentGiven,
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .padding(top = HuiTheme.dimens.oneHalf)
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("ContinueButton$consentTitle")
            )

            // The decline path exists only for optional consent; a required consent can be left
            // only by continuing or by the close action.
            if (!isConsentRequired) {
                // Enabled only while consent is not given, the reverse of continue. For example,
                // optional consent with the box checked shows continue enabled and decline
                // disabled.
                HuiButton.Secondary(
                    label = stringResource(EHealthIdStringId.s_idp_common_consent_decline),
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("SkipButton"),
                    enabled = !isConsentGiven,
                    onClick = onSkip,
                )
            }
        }
        // The weighted spacer is not filled and sits after the consent column, between it and the
        // legal links.
        Spacer(Modifier.weight(1f, false))
        // The legal links are placed outside the padded column, so they use their own double
        // vertical spacing instead of the column's triple padding, with the same horizontal
        // padding as the buttons.
        EHealthIdLegalLinks(
            horizontal = defaultHorizontalPadding(),
            vertical = HuiTheme.dimens.double
        )
    }
}

/**
 * Required consent, not given: only the continue button appears, and it is disabled.
 */
@Preview("TermsAndConditionsRequired_NotGiven", backgroundColor = 0xFFF5F5F5, showBackground = true)
@Composable
public fun FullscreenConsentComponent_RequiredNotGiven_Preview() {
    // The preview theme supplies the HuiTheme colours, dimensions and typography that the
    // component reads.
    HuiPreviewTheme {
        // The null ids give the plain title "Legal Terms" with no subtitle, and the empty HTML
        // hides the consent view.
        FullscreenConsentComponent(
            topTitleId = null,
            consentTitleId = null,
            consentTitle = "Legal Terms",
            isConsentRequired = true,
            htmlContent = "",
            isConsentGiven = false,
            checkBoxText = buildAnnotatedString { append("Legal Terms") },
            closeAction = {},
            onConsentChanged = {},
            onSkip = {},
            onContinue = { }
        )
    }
}

/**
 * Required consent, given: the continue button is enabled, and there is no decline button.
 */
@Preview("TermsAndConditionsRequired_Given", backgroundColor = 0xFFF5F5F5, showBackground = true)
@Composable
public fun FullscreenConsentComponent_RequiredGiven_Preview() {
    HuiPreviewTheme {
        FullscreenConsentComponent(
            topTitleId = null,
            consentTitleId = null,
            consentTitle = "Legal Terms",
            isConsentRequired = true,
            htmlContent = "",
            isConsentGiven = true,
            checkBoxText = buildAnnotatedString { append("Legal Terms") },
            closeAction = {},
            onConsentChanged = {},
            onSkip = {},
            onContinue = { }
        )
    }
}

/**
 * Optional consent, not given: continue shows the accepted label and is disabled, while decline is
 * enabled.
 */
@Preview("TermsAndConditionsOptional_NotGiven", backgroundColor = 0xFFF5F5F5, showBackground = true)
@Composable
public fun FullscreenConsentComponent_NotRequired_Preview() {
    HuiPreviewTheme {
        FullscreenConsentComponent(
            topTitleId = null,
            consentTitleId = null,
            consentTitle = "Legal Terms",
            isConsentRequired = false,
            htmlContent = "",
            isConsentGiven = false,
            checkBoxText = buildAnnotatedString { append("Legal Terms") },
            closeAction = {},
            onConsentChanged = {},
            onSkip = {},
            onContinue = { }
        )
    }
}

/**
 * Optional consent, given: continue is enabled and decline is disabled.
 */
@Preview("TermsAndConditionsOptional_Given", backgroundColor = 0xFFF5F5F5, showBackground = true)
@Composable
public fun FullscreenConsentComponent_NotRequiredGiven_Preview() {
    HuiPreviewTheme {
        FullscreenConsentComponent(
            topTitleId = null,
            consentTitleId = null,
            consentTitle = "Legal Terms",
            isConsentRequired = false,
            htmlContent = "",
            isConsentGiven = true,
            checkBoxText = buildAnnotatedString { append("Legal Terms") },
            closeAction = {},
            onConsentChanged = {},
            onSkip = {},
            onContinue = { }
        )
    }
}
