/*
 * Shows the details of an eID authorization certificate as the content of a bottom sheet, whose
 * close and primary-button callbacks come straight from the caller. One highlighted info card
 * lists the provider, the issuer, the terms of usage and the validity period. Each appears as a
 * label-value detail row, with triple-dimension spacers between the rows. All values are read from
 * the certificate's description and validity; nothing is stored or changed. A fixed sample
 * certificate feeds a preview of the same component.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.common.eid.EIDDescription
import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.eid.EIDValidity
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.spacer.HuiSpacer
import com.ibm.health.ui.compose.component.text.HuiDetailText
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource as huiStringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_consent_authorization_certificate_button_label
import uistrings.com.ibm.health.ehealthid.card_eid_consent_authorization_certificate_title
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_connector_date_and_time_till_a11y

/**
 * Holds no state of its own, so the caller decides what the primary button and the close action
 * do. To show a different certificate, the caller must recompose it with that certificate.
 */
@Composable
fun EIDCertificateDetailsComponent(certificate: EIDMessage.Certificate, onPrimaryAction: () -> Unit, closeAction: () -> Unit) {
    HuiBottomSheet(
        title = huiStringResource(EHealthIdStringId.card_eid_consent_authorization_certificate_title),
        closeAction = closeAction,
        primaryButtonText = huiStringResource(EHealthIdStringId.card_eid_consent_authorization_certificate_button_label),
        onPrimaryAction = onPrimaryAction,
    ) {
        // The outer column fills the sheet so that the weighted spacer at its end can take up the
        // leftover height, which keeps the card at the top.
        Column(modifier = Modifier.fillMaxSize()) {
            Column {
                HuiInfoCard(
                    type = HuiInfoCardType.Highlight,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                ) {
                    Column {
                        HuiText(
                            text = stringResource(R.string.card_eid_consent_provider_information_title),
                            modifier = Modifier
                                .padding(bottom = HuiTheme.dimens.triple)
                                .semantics {
                                    // Marking the title as a heading lets screen reader users
                                    // reach this section through heading navigation.
                                    heading()
                                },
                            style = HuiTheme.typography.h4
                        )
                        // Name and URL are joined with a newline so they render as two lines
                        // inside one detail row. An empty URL still leaves the trailing line
                        // break.
                        HuiDetailText(
                            modifier = Modifier.fillMaxWidth(),
                            label = stringResource(R.string.card_eid_consent_provider_label),
                            value = certificate.description.subjectName + "\n" + certificate.description.subjectUrl,
                        )
                        HuiSpacer.Height(HuiTheme.dimens.triple)
                        HuiDetailText(
                            modifier = Modifier.fillMaxWidth(),
                            label = stringResource(R.string.card_eid_consent_authorization_certificate_issuer_label),
                            value = certificate.description.issuerName + "\n" + certificate.description.issuerUrl
                        )
                        HuiSpacer.Height(HuiTheme.dimens.triple)
                        // The test tag lets UI tests find the terms-of-usage row. Whitespace
                        // around the terms is trimmed first. Because trim on a CharSequence
                        // returns a CharSequence, toString is needed before the conversion to an
                        // annotated string.
                        HuiDetailText(
                            modifier = Modifier
                                .huiTestTag("providerInformation")
                                .fillMaxWidth(),
                            label = stringResource(R.string.card_eid_consent_provider_information_label).toAnnotatedString(),
                            value = (certificate.description.termsOfUsage.trim().toString()).toAnnotatedString()
                        )
                        HuiSpacer.Height(HuiTheme.dimens.triple)
                        // Builds the spoken text for the validity row: the validity label, a line
                        // break, then the shared from-till accessibility phrase filled with the
                        // formatted effective and expiration dates.
                        val contentDescription = stringResource(R.string.card_eid_consent_validity_label) + "\n" +
                            huiStringResource(
                                HuiCommonUiString.hui_connector_date_and_time_till_a11y(
                                    certificate.validity.effectiveDate.format(), certificate.validity.expirationDate.format()
                                )
                            )
                        // clearAndSetSemantics drops the semantics of the label and value, so
                        // assistive technology reads only the spoken text built above. Without it,
                        // the visual dash-separated range would be read instead.
                        HuiDetailText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clearAndSetSemantics {
                                    this.contentDescription = contentDescription
                                },
                            label = stringResource(R.string.card_eid_consent_validity_label),
                            value = certificate.validity.effectiveDate.format() + " - " +
                                certificate.validity.expirationDate.format()
                        )
                    }
                }
            }
            // This is the only weighted child of the filling column, so it receives all the height
            // left over after the card.
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Sample certificate used by the preview below. Both validity timestamps are parsed with
 * toFlexibleDateTime.
 */
val PreviewCertificate = EIDMessage.Certificate(
    EIDDescription("Issuer X", "https://issuer.de", "My purpose", "Subject X", "https://subject.de", "Sie möchten sich bei folgendem Anbieter ausweisen:\nXyzabcdefgjadgpijp\nXyzabcdefgjadgpijp\n#Mehr Informationen::https://www.provider.example/#"),
    EIDValidity("2023-11-06 15:03:22Z".toFlexibleDateTime(), "2024-11-06 15:03:22Z".toFlexibleDateTime())
)

@Composable
fun EIDCertificateDetailsComponent_Preview() {
    HuiPreviewTheme(false) {
        // The empty lambdas make the primary button and the close action do nothing in the
        // preview.
        EIDCertificateDetailsComponent(PreviewCertificate, {}, {})
    }
}
