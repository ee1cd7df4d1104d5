/*
 * Lays out the single sign-on activation screen in Compose: a scrollable scaffold titled with the
 * given service name, body text, an info card with decline and accept descriptions, two buttons
 * and the legal links. The buttons only pass a Boolean to the caller's userEnablesSso callback, so
 * the decision is handled elsewhere. Custom legal links go through the general Navigator and the
 * fixed link kinds through the ConsentTextNavigator. Both navigators are optional, so with either
 * left null the matching taps do nothing, which the preview relies on.
 */
package com.ibm.ibmhealth.consents.sso

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.CustomLegalLink
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.links.LegalLinkType
import com.ibm.ibmhealth.consents.toConsentType
import com.ibm.ibmhealth.consents.navigation.ConsentTextNavigator
import com.ibm.ibmhealth.consents.ui.OfflineConsentWebViewNav
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_sso_flow_accept_description
import uistrings.com.ibm.health.ui.common.hui_sso_flow_body_copy
import uistrings.com.ibm.health.ui.common.hui_sso_flow_cta_activate
import uistrings.com.ibm.health.ui.common.hui_sso_flow_cta_skip
import uistrings.com.ibm.health.ui.common.hui_sso_flow_decline_description
import uistrings.com.ibm.health.ui.common.hui_sso_flow_title

/**
 * The string parameter is the service name: it is resolved to text first and then passed as the
 * argument of the title resource. The callback defaults to a no-op, so omitting it leaves both
 * buttons without effect.
 */
@Composable
internal fun SsoActivationScreenComponent(
    string: UiString,
    legalLinks: List<LegalLinkItem>,
    navigator: Navigator? = null,
    consentTextNavigator: ConsentTextNavigator? = null,
    userEnablesSso: (Boolean) -> Unit = {}
) {
    HuiScrollableScaffold(
        title = stringResource(HuiCommonUiString.hui_sso_flow_title(stringResource(string))),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiText(
                text = stringResource(HuiCommonUiString.hui_sso_flow_body_copy),
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .padding(top = HuiTheme.dimens.triple),
                style = HuiTheme.typography.body2,
            )

            HuiInfoCard(
                type = HuiInfoCardType.Info,
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .padding(top = HuiTheme.dimens.triple),
                content = {
                    Text(
                        text = buildAnnotatedString {
                            // Both descriptions get body2 as a span style, so they match the body
                            // copy above even though this Text is given no style of its own.
                            withStyle(HuiTheme.typography.body2.toSpanStyle()) {
                                append(stringResource(HuiCommonUiString.hui_sso_flow_decline_description))
                            }
                            // Two line breaks leave one blank line between the decline and accept
                            // paragraphs.
                            appendLine()
                            appendLine()
                            withStyle(HuiTheme.typography.body2.toSpanStyle()) {
                                append(stringResource(HuiCommonUiString.hui_sso_flow_accept_description))
                            }
                        }
                    )
                }
            )

            // The spacer's top padding adds to the activate button's own top padding, so the gap
            // above the buttons is two triple steps.
            Spacer(
                modifier = Modifier.padding(top = HuiTheme.dimens.triple)
            )

            // Activate reports true; the test tag lets UI tests find this button.
            HuiButton.Primary(
                label = stringResource(HuiCommonUiString.hui_sso_flow_cta_activate),
                onClick = {
                    userEnablesSso(true)
                },
                modifier = Modifier
                    .padding(top = HuiTheme.dimens.triple)
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("ActivateButton")
            )

            // Skip reports false through the same callback and sits directly under the activate
            // button with no top padding of its own.
            HuiButton.Secondary(
                label = stringResource(HuiCommonUiString.hui_sso_flow_cta_skip),
                onClick = {
                    userEnablesSso(false)
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("SkipButton")
            )

            LegalLinksComponent(
                items = legalLinks,
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .padding(top = HuiTheme.dimens.triple),
            ) { legalLink ->
                when (legalLink) {
                    is CustomLegalLink -> {
                        // Custom links open an offline consent web view built from the link's
                        // consent type, with its navigation buttons hidden.
                        navigator?.push(
                            OfflineConsentWebViewNav(
                                legalLink.toConsentType(),
                                showNavigationButtons = false
                            )
                        )
                    }
                    // Each fixed link kind maps to one ConsentTextNavigator call.
                    LegalLinkType.DATA_PRIVACY -> consentTextNavigator?.openDataPrivacy()
                    LegalLinkType.TERMS_AND_CONDITIONS -> consentTextNavigator?.openTermsAndConditions()
                    LegalLinkType.IMPRINT -> consentTextNavigator?.openImprint()
                }
            }
        }
    }
}

@Preview
@Composable
fun SsoActivationScreen_Preview() {
    HuiPreviewTheme {
        // Only the name and preview links are passed, so both navigators stay null and link taps
        // and buttons do nothing.
        SsoActivationScreenComponent(
            string = "Consent Name".toUiString(),
            legalLinks = legalLinksForPreview,
        )
    }
}
