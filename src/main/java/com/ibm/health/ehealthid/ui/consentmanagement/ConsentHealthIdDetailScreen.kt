/*
 * Renders a scrollable detail screen for one accepted consent: a header built from the consent
 * title, the HTML consent text, an optional link to more information, the acceptance date, and a
 * revocation section. All data arrives as parameters, and the only outgoing action is
 * onRevokeClick, so the caller owns the revocation flow and any state behind it. A remembered
 * FocusRequester is attached to the consent view and requested once that view reports its page
 * finished, which moves focus onto the loaded text. The consent type decides whether the
 * revocation hint is shown. The three preview functions render the component with fixed sample
 * values.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiBulletList
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalBorderPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.consent.ConsentView
import com.ibm.health.ui.links.LinkType
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_date_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_date_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_revocation_cta
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_revocation_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_revocation_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_detail_show_more_cta

/**
 * Compared by exact string equality with consentType, so any other value, including different
 * casing or an empty string, counts as non-substantial and shows the revocation hint.
 */
private const val CONSENT_TYPE_EHID_SUBSTANTIAL = "EHID-SUBSTANTIAL"

/**
 * Builds the screen top to bottom in a single Column, with dividers between sections. The date and
 * revocation titles carry heading semantics so accessibility services can jump between them.
 */
@Composable
fun ConsentsHealthIdDetailComponent(
    consentTitle: String,
    consentText: String,
    acceptedDate: FlexibleDateTime,
    externalLink: String,
    consentType: String,
    onRevokeClick: () -> Unit,
) {
    // Remembered so the same instance stays bound to the consent view across recompositions,
    // rather than being replaced on each pass.
    val focusRequester = remember { FocusRequester() }

    HuiScrollableScaffold(
        title = stringResource(EHealthIdStringId.s_idp_consents_detail_header_title(consentTitle)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = HuiTheme.dimens.triple,
                    bottom = HuiTheme.dimens.triple
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Kept in remember so ConsentView gets the same callback object on every
            // recomposition. Focus is requested only after the page has finished loading, when the
            // view and its attached requester are in place.
            val onFocus = remember<() -> Unit> { { focusRequester.requestFocus() } }

            // The requester sits before focusable in the chain so it is bound to the focus target
            // that focusable adds. The bottom padding separates the text from the link button or
            // divider that follows.
            ConsentView(
                htmlConsentText = consentText,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.oneHalf)
                    .focusRequester(focusRequester)
                    .focusable(),
                onPageFinished = onFocus,
            )

            // takeIfNotBlank gives null for an empty or whitespace-only link, so "" or "  " omits
            // the show-more button entirely, while a non-blank URL becomes the button's link.
            externalLink.takeIfNotBlank()?.let {
                // Top padding is zero because the consent view above already adds bottom spacing.
                HuiLinkButton.Url(
                    modifier = Modifier
                        .defaultContentBorderPadding(top = 0.dp, bottom = HuiTheme.dimens.triple)
                        .huiTestTag("ShowMore"),
                    text = stringResource(EHealthIdStringId.s_idp_consents_detail_show_more_cta),
                    link = it,
                )
            }

            HuiDivider()

            HuiText(
                text = stringResource(EHealthIdStringId.s_idp_consents_detail_date_section_title),
                modifier = Modifier
                    .semantics { heading() }
                    .defaultContentPadding(top = HuiTheme.dimens.double, bottom = HuiTheme.dimens.double),
                style = HuiTheme.typography.h3
            )

            // The list holds exactly one bullet: the acceptance date, formatted with
            // DateFormatter.date and inserted into the localized date sentence.
            HuiBulletList(
                bullets = listOf(
                    stringResource(EHealthIdStringId.s_idp_consents_detail_date_text(acceptedDate.format(DateFormatter.date)))
                ),
                modifier = Modifier
                    .defaultContentPadding(top = 0.dp, bottom = HuiTheme.dimens.double)
            )

            HuiDivider()

            HuiText(
                text = stringResource(EHealthIdStringId.s_idp_consents_detail_revocation_section_title),
                modifier = Modifier
                    .semantics { heading() }
                    .defaultContentPadding(top = HuiTheme.dimens.double, bottom = HuiTheme.dimens.double),
                style = HuiTheme.typography.h3
            )

            // The revocation hint is not shown for substantial consents
            if (consentType != CONSENT_TYPE_EHID_SUBSTANTIAL) {
                // Only horizontal padding is applied, so vertical spacing comes from the heading
                // above and the link button below.
                HuiText(
                    text = stringResource(EHealthIdStringId.s_idp_consents_detail_revocation_text),
                    modifier = Modifier.defaultHorizontalPadding()
                )
            }

            // Always rendered, whatever the consent type. A click only invokes onRevokeClick,
            // leaving confirmation and the actual revocation to the caller.
            HuiLinkButton.Custom(
                text = stringResource(EHealthIdStringId.s_idp_consents_detail_revocation_cta),
                onClick = onRevokeClick,
                linkType = LinkType.LinkApp,
                modifier = Modifier
                    .defaultHorizontalBorderPadding()
                    .huiTestTag("RewokeConsentLink")
            )
        }
    }
}

/**
 * Passes a blank external link and the substantial type, so both the show-more button and the
 * revocation hint are absent. The date comes from the current time, so the displayed date changes
 * from run to run.
 */
@Composable
fun ConsentsHealthIdDetailScreen_Preview() = HuiPreviewTheme(false) {
    ConsentsHealthIdDetailComponent(
        consentTitle = "EHID-SUBSTANTIAL",
        consentText = "A longer message about why the user needs software....doiahsdoiashdoi ahsduioahsdiu ahsdoiu hasduih asd hashd iuiahsdiuh iuasldiuhasd oiuhasduoihi ashd uiasdhi ufhafiua hasdiufh sduf sduif hofhv duf vhdfh nvsdh j.",
        acceptedDate = FlexibleDateTime.zonedNow(),
        externalLink = "",
        consentType = "EHID-SUBSTANTIAL",
        onRevokeClick = {}
    )
}

/**
 * Passes the same arguments as the preceding preview, showing the layout without a show-more
 * button.
 */
@Composable
fun ConsentsHealthIdDetailScreenWithoutExternalLink_Preview() = HuiPreviewTheme(false) {
    ConsentsHealthIdDetailComponent(
        consentTitle = "EHID-SUBSTANTIAL",
        consentText = "A longer message about why the user needs software....doiahsdoiashdoi ahsduioahsdiu ahsdoiu hasduih asd hashd iuiahsdiuh iuasldiuhasd oiuhasduoihi ashd uiasdhi ufhafiua hasdiufh sduf sduif hofhv duf vhdfh nvsdh j.",
        acceptedDate = FlexibleDateTime.zonedNow(),
        externalLink = "",
        consentType = "EHID-SUBSTANTIAL",
        onRevokeClick = {}
    )
}

/**
 * Passes a non-blank external link, so this variant shows the show-more button, while the
 * substantial type still hides the revocation hint.
 */
@Composable
fun ConsentsHealthIdDetailScreenWithConsentTypeSubstential_Preview() = HuiPreviewTheme(false) {
    ConsentsHealthIdDetailComponent(
        consentTitle = "EHID-SUBSTANTIAL",
        consentText = "A longer message about why the user needs software....doiahsdoiashdoi ahsduioahsdiu ahsdoiu hasduih asd hashd iuiahsdiuh iuasldiuhasd oiuhasduoihi ashd uiasdhi ufhafiua hasdiufh sduf sduif hofhv duf vhdfh nvsdh j.",
        acceptedDate = FlexibleDateTime.zonedNow(),
        externalLink = "https://google.com",
        consentType = "EHID-SUBSTANTIAL",
        onRevokeClick = {}
    )
}
