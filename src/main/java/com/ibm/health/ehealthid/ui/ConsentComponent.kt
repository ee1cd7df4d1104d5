/*
 * Lays out the consent screen as a stateless composable: a scrollable scaffold with a title and a
 * close button, a padded column with the checkboxes and the accept button, then a spacer and the
 * legal links. Every change goes back through the callbacks. The caller owns the map and
 * canProceed and recomposes with new values, so a tap shows nothing new until that happens.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_consent_accepted
import uistrings.com.ibm.health.ehealthid.s_idp_consent_user_approval

/**
 * The registration consents of [ConsentScreen]: one checkbox per consent text, in the order of
 * [consentGivenStates], and the accept button, enabled once [canProceed]. Written from that
 * screen's call.
 */
@Composable
internal fun ConsentComponent(
    onBackClicked: () -> Unit,
    canProceed: Boolean,
    consentGivenStates: Map<String, Boolean>,
    onConsentCheckboxClicked: (String, Boolean) -> Unit,
    onAccepted: () -> Unit,
) {
    HuiScrollableScaffold(
        title = stringResource(EHealthIdStringId.s_idp_consent_user_approval),
        leading = { HuiCloseButton(tint = HuiTheme.colors.brand.onBrandBase, onClick = onBackClicked) },
        background = HuiTheme.colors.background.backgroundSecondary,
    ) {
        Column(modifier = Modifier.defaultContentPadding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple)) {
            // The map's iteration order sets the checkbox order, and the consent text doubles as
            // the key passed back; e.g. ticking "A" calls onConsentCheckboxClicked("A", true).
            consentGivenStates.forEach { (text, checked) ->
                HuiLeadingCheckbox(
                    label = text,
                    checked = checked,
                    onCheckedChange = { onConsentCheckboxClicked(text, it) },
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                )
            }
            // The ConsentAccept test tag lets UI tests find this button.
            HuiButton.Primary(
                label = stringResource(EHealthIdStringId.s_idp_common_consent_accepted),
                enabled = canProceed,
                onClick = onAccepted,
                modifier = Modifier.align(Alignment.CenterHorizontally).huiTestTag("ConsentAccept"),
            )
        }
        // weight(1f) gives this spacer the space left over in the scaffold content, placing the
        // legal links below it.
        Spacer(modifier = Modifier.weight(1f))
        EHealthIdLegalLinks(horizontal = defaultHorizontalPadding(), vertical = HuiTheme.dimens.double)
    }
}
