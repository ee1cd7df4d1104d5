/*
 * Shows the eID consent step as a bottom sheet. First comes a highlighted card with the
 * certificate's stated purpose and a button for more information. Below it is either an HTML
 * consent text with a checkbox or, when no consent data is given, a default usage text. The caller
 * owns all state: isFormValid both enables the continue button and sets the checkbox's checked
 * state. Checkbox taps are only reported through onConsentChanged, so the caller must pass the new
 * value back as isFormValid. Two previews render the composable with empty callbacks and no
 * consent data.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.consent.ConsentView

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_login_id_usage_header_title
import uistrings.com.ibm.health.ehealthid.card_eid_login_id_usage_text
import com.ibm.health.ehealthid.ui.R

/**
 * Holds no state of its own. Every value shown and every action taken comes from the parameters,
 * so it recomposes purely from what the caller supplies.
 */
@Composable
internal fun EIDConsentComponent(
    certificate: EIDMessage.Certificate,
    consentData: ConsentData?,
    isFormValid: Boolean,
    onConsentChanged: (Boolean) -> Unit,
    onPrimaryAction: () -> Unit,
    moreInfoAction: () -> Unit,
    moreInfoTestTag: String,
    closeAction: () -> Unit,
) {
    // When consentData is null, the title falls back to the default usage header string instead of
    // a consent-specific title. The continue button is enabled exactly when isFormValid is true.
    HuiBottomSheet(
        title = consentData?.title
            ?: stringResource(EHealthIdStringId.card_eid_login_id_usage_header_title),
        closeAction = closeAction,
        primaryButtonText = stringResource(R.string.card_eid_continue),
        primaryButtonEnabled = isFormValid,
        onPrimaryAction = onPrimaryAction,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column {

                // The triple bottom padding keeps the card apart from whichever text follows, in
                // both the consent and the default branch.
                HuiInfoCard(
                    type = HuiInfoCardType.Highlight,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                ) {
                    Column {
                        HuiText(
                            text = stringResource(R.string.card_eid_consent_provider_information_title),
                            style = HuiTheme.typography.h4,
                        )
                        Spacer(Modifier.height(HuiTheme.dimens.quarter))
                        // Shows the purpose text taken from the certificate's description, so this
                        // card's wording comes from the certificate rather than from string
                        // resources.
                        HuiText(
                            text = certificate.description.purpose,
                            style = HuiTheme.typography.body2,
                        )
                        Spacer(Modifier.height(HuiTheme.dimens.half))

                        // The test tag comes from the caller, so different screens can give this
                        // button their own tags.
                        HuiButton.Secondary(
                            label = stringResource(R.string.card_eid_consent_more_information),
                            onClick = moreInfoAction,
                            modifier = Modifier
                                .huiTestTag(moreInfoTestTag)
                                .fillMaxWidth(),
                        )

                    }
                }

                // The branch is picked only by nullness. With consent data, the sheet shows the
                // HTML text plus the checkbox. With null, it shows just the default usage text,
                // and no checkbox exists to change isFormValid.
                if (consentData != null) {
                    ConsentView(
                        modifier = Modifier
                            .padding(
                                start = defaultHorizontalPadding(),
                                end = defaultHorizontalPadding(),
                                bottom = HuiTheme.dimens.oneHalf
                            ),
                        htmlConsentText = consentData.consentText,
                        backgroundColor = HuiTheme.colors.background.backgroundSecondary,
                    )
                    // The checkbox displays isFormValid rather than keeping its own checked state.
                    // A tap only calls onConsentChanged with the new value, so the box stays
                    // unchanged until the caller recomposes with an updated isFormValid. Because
                    // the same flag drives the continue button, box and button always agree.
                    HuiLeadingCheckbox(
                        label = consentData.checkboxText,
                        checked = isFormValid,
                        onCheckedChange = onConsentChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultHorizontalPadding()
                            .huiTestTag("ConsentCheckbox"),
                    )

                } else {
                    // Default
                    HuiText(
                        text = stringResource(EHealthIdStringId.card_eid_login_id_usage_text),
                        modifier = Modifier.padding(
                            start = defaultHorizontalPadding(),
                            end = defaultHorizontalPadding(),
                            bottom = HuiTheme.dimens.triple,
                        ),
                        style = HuiTheme.typography.body2,
                    )
                }
            }
        }
    }
}

/**
 * Passes null consent data and isFormValid false, so the preview shows the default-text branch
 * with the continue button disabled.
 */
@Composable
@Preview(showBackground = true)
fun EIDConsentComponent_Preview() {
    HuiPreviewTheme(
        content = {
            EIDConsentComponent(
                certificate = PreviewCertificate,
                consentData = null,
                isFormValid = false,
                onConsentChanged = {},
                onPrimaryAction = {},
                closeAction = {},
                moreInfoAction = {},
                moreInfoTestTag = ""
            )
        }
    )
}
/**
 * Uses exactly the same arguments as the preview above, so it also renders the default-text branch
 * with a disabled button.
 */
@Composable
@Preview(showBackground = true)
fun EIDConsentComponent_Certificate_Preview() {
    HuiPreviewTheme(
        content = {
            EIDConsentComponent(
                certificate = PreviewCertificate,
                consentData = null,
                isFormValid = false,
                onConsentChanged = {},
                onPrimaryAction = {},
                closeAction = {},
                moreInfoAction = {},
                moreInfoTestTag = ""
            )
        }
    )
}
