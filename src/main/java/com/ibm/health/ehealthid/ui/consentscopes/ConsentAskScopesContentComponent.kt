/*
 * Renders a consent screen as one vertical column: a title and intro text, then the scopes from
 * consentGivenStates, then a revocation heading and text. The scopes are split by their essential
 * flag into a read-only mandatory group and an editable optional group. The component keeps no
 * state of its own: every checkbox shows the Boolean from the map, and a tap on an optional box is
 * only reported through onConsentGivenChanged. The caller must therefore update the map and
 * recompose before the tick changes. Each group, with its label, is drawn only when it holds at
 * least one scope.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_hl_mandatory
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_hl_optional
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_revocation_text
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_revocation_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_text
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_title

/**
 * The default intro text formats clientName into the string, which is possible because clientName
 * is declared before it; when a caller passes its own text, clientName is not shown by this
 * component.
 */
@Composable
internal fun ConsentAskScopesContentComponent(
    clientName: String,
    title: UiString = EHealthIdStringId.s_idp_data_transfer_title,
    text: UiString = EHealthIdStringId.s_idp_data_transfer_text(clientName),
    revocationTitle: UiString = EHealthIdStringId.s_idp_data_transfer_revocation_title,
    revocationText: UiString = EHealthIdStringId.s_idp_data_transfer_revocation_text,
    consentGivenStates: Map<EHealthIdConsentScope, Boolean>,
    onConsentGivenChanged: (EHealthIdConsentScope, Boolean) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .defaultHorizontalPadding()
            .padding(top = HuiTheme.dimens.triple),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The heading semantics let screen readers treat the title as a section heading and jump
        // to it.
        HuiText(
            modifier = Modifier
                .padding(bottom = HuiTheme.dimens.oneHalf)
                .semantics { heading() },
            text = title.stringResource(),
            style = HuiTheme.typography.h5
        )

        // Only the intro text goes through toAnnotatedString; the title and revocation texts are
        // passed as plain strings.
        HuiText(
            modifier = Modifier
                .padding(bottom = HuiTheme.dimens.triple),
            text = text.stringResource().toAnnotatedString(),
            style = HuiTheme.typography.body2
        )

        // Mandatory scopes:
        val mandatoryScopes = consentGivenStates.filter { it.key.essential }
        // Map.filter keeps the map's iteration order, so the checkboxes appear in the order the
        // caller built the map. For a map with scopes A, B and C where only B is essential, the
        // mandatory group shows B and the optional group shows A then C.
        if (mandatoryScopes.isNotEmpty()) {
            HuiText(
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.half),
                text = EHealthIdStringId.s_idp_data_transfer_hl_mandatory.stringResource(),
                style = HuiTheme.typography.h7
            )

            // With onCheckedChange null and enabled false, mandatory boxes only display the value
            // from the map and cannot be toggled. The test tag appends the scope's string form so
            // each row can be found on its own.
            mandatoryScopes.forEach { (scope, isGiven) ->
                HuiLeadingCheckbox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .huiTestTag("ConsentEssentialCheckbox$scope"),
                    checked = isGiven,
                    onCheckedChange = null,
                    enabled = false,
                    label = scope.displayName
                )
            }
        }

        // Optional scopes:
        val optionalScopes = consentGivenStates.filter { !it.key.essential }
        // The optional label has extra top padding to separate it from the mandatory rows, and
        // this padding is applied even when the mandatory group is absent.
        if (optionalScopes.isNotEmpty()) {
            HuiText(
                modifier = Modifier
                    .padding(
                        top = HuiTheme.dimens.double,
                        bottom = HuiTheme.dimens.half
                    ),
                text = EHealthIdStringId.s_idp_data_transfer_hl_optional.stringResource(),
                style = HuiTheme.typography.h7
            )

            // The remember call is keyed on both the callback and the scope, so each row keeps the
            // same lambda across recompositions until either key changes. The lambda captures
            // scope, so the caller learns which scope was toggled together with its new value.
            optionalScopes.forEach { (scope, isGiven) ->
                HuiLeadingCheckbox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .huiTestTag("ConsentOptionalCheckbox$scope"),
                    checked = isGiven,
                    onCheckedChange = remember(onConsentGivenChanged, scope) { { newValue -> onConsentGivenChanged(scope, newValue) } },
                    enabled = true,
                    label = scope.displayName
                )
            }
        }

        // The revocation title is marked as a heading like the main title, giving screen readers a
        // second navigation point.
        HuiText(
            modifier = Modifier
                .padding(
                    top = HuiTheme.dimens.triple,
                    bottom = HuiTheme.dimens.triple
                )
                .semantics { heading() },
            text = revocationTitle.stringResource(),
            style = HuiTheme.typography.h5
        )

        HuiText(
            modifier = Modifier
                .padding(bottom = HuiTheme.dimens.triple),
            text = revocationText.stringResource(),
            style = HuiTheme.typography.body2
        )
    }
}

/**
 * The sample passes three scopes and a no-op callback, so tapping an optional box here never
 * changes its tick.
 */
@Composable
fun AskScopedConsentComponent_Preview() {
    HuiPreviewTheme {
        ConsentAskScopesContentComponent(
            clientName = "Some Organisation",
            consentGivenStates = mapOf(
                EHealthIdConsentScope("A") to false,
                EHealthIdConsentScope("B") to true,
                EHealthIdConsentScope("C") to false,
            ),
            onConsentGivenChanged = { _, _ -> }
        )
    }
}
