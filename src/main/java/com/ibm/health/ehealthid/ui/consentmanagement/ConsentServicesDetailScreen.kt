/*
 * Shows the details of a consent given to one client service: a header titled with the client's
 * name, a consent section listing the granted scopes, a revocation hint with a link button, and a
 * history section with the acceptance date. ConsentsServiceDetailComponent holds no state. It
 * takes every value as a parameter and hands the revoke tap back to the caller through
 * onRevokeClick. The preview function calls it with sample values.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiBulletList
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.LinkType

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_detail_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_detail_consent_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_detail_consent_section_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_detail_revocation_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_revocation_cta
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_detail_history_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_date_text

/**
 * Text content comes from string resources. Only clientName and acceptedDate are put into
 * formatted strings, and scopes add their displayName values. The component does not revoke
 * anything itself.
 */
@Composable
fun ConsentsServiceDetailComponent(
    clientName: String,
    acceptedDate: String,
    scopes: List<EHealthIdConsentScope>,
    onRevokeClick: () -> Unit
) {
    // The header title is a formatted resource that takes clientName as its argument. The trailing
    // slot is given an empty lambda, so nothing is placed there.
    HuiScrollableScaffold(
        title = stringResource(EHealthIdStringId.s_idp_consents_services_detail_header_title(clientName)),
        end = { }
    ) {
        // Triple padding is applied on all sides, and every child is stacked from the top and
        // aligned to the start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HuiTheme.dimens.triple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                text = stringResource(EHealthIdStringId.s_idp_consents_services_detail_consent_section_title),
                style = HuiTheme.typography.h4
            )
            HuiText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.oneHalf),
                text = stringResource(EHealthIdStringId.s_idp_consents_services_detail_consent_section_text),
                style = HuiTheme.typography.body2
            )
            // Each scope becomes one bullet from its displayName, in list order. Duplicates are
            // kept, and an empty scopes list passes an empty bullets list.
            HuiBulletList(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double),
                testTagPrefix = "scopes",
                bullets = scopes.map { it.displayName },
                style = HuiTheme.typography.body2
            )
            HuiInfoCard(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.oneHalf),
                type = HuiInfoCardType.Info
            ) {
                HuiText(
                    text = stringResource(EHealthIdStringId.s_idp_consents_services_detail_revocation_text),
                    style = HuiTheme.typography.body2
                )
            }
            // The click goes straight to the caller's onRevokeClick, so the revocation flow and
            // any confirmation belong to the caller.
            HuiLinkButton.Custom(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double),
                linkType = LinkType.LinkApp,
                text = stringResource(EHealthIdStringId.s_idp_consents_detail_revocation_cta),
                onClick = onRevokeClick
            )
            HuiDivider()
            HuiText(
                modifier = Modifier.padding(vertical = HuiTheme.dimens.double),
                text = stringResource(EHealthIdStringId.s_idp_consents_services_detail_history_section_title),
                style = HuiTheme.typography.h4
            )
            // Wrapping acceptedDate in a one-element list lets the history use the same bullet
            // layout as the scopes. The result is always exactly one bullet, with the date
            // inserted into the formatted text.
            HuiBulletList(
                bullets = listOf(acceptedDate).map { date ->
                    stringResource(EHealthIdStringId.s_idp_consents_detail_date_text(date))
                },
                style = HuiTheme.typography.body2
            )
        }
    }
}

/**
 * Three identical UserProfile scopes produce three bullets with the same displayName, which shows
 * how repeats in the list are rendered. The revoke callback here does nothing.
 */
@Composable
fun ConsentsServiceDetailScreen_Preview() {
    HuiPreviewTheme {
        ConsentsServiceDetailComponent(
            clientName = "Sample Clinic",
            acceptedDate = "01.01.2013",
            scopes = listOf(
                EHealthIdConsentScope.UserProfile(),
                EHealthIdConsentScope.UserProfile(),
                EHealthIdConsentScope.UserProfile()
            ),
            onRevokeClick = {}
        )
    }
}
