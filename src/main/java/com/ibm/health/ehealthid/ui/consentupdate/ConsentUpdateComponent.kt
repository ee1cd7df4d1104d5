/*
 * Renders a scrollable screen where the user ticks one checkbox per legal agreement text and then
 * confirms. The screen keeps no state of its own. Checkbox states arrive as a map, and each toggle
 * is reported through onConsentGivenChanged with that entry's key. The confirm button's enabled
 * flag is also supplied by the caller, so a tick only shows once the caller passes in an updated
 * map.
 */
package com.ibm.health.ehealthid.ui.consentupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalBorderPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_consent_update_legal_agreements
import uistrings.com.ibm.health.ehealthid.s_idp_consent_update_legal_agreements_text

/**
 * The caller owns all state: closeAction drives the header's close button and onPrimaryAction the
 * confirm button. primaryActionEnabled is used only as the button's enabled flag, and nothing here
 * checks the map to decide it.
 */
@Composable
internal fun ConsentUpdateComponent(
    primaryActionEnabled: Boolean,
    consentGivenStates: Map<String, Boolean>,
    closeAction: () -> Unit,
    onConsentGivenChanged: (String, Boolean) -> Unit,
    onPrimaryAction: () -> Unit
) {
    HuiScrollableScaffold(
        title = stringResource(id = EHealthIdStringId.s_idp_consent_update_legal_agreements),
        leading = {
            HuiCloseButton(
                tint = HuiTheme.colors.brand.onBrandBase,
                onClick = closeAction
            )
        },
        background = HuiTheme.colors.background.backgroundSecondary,
    ) {
        // Fills the scaffold's content area and stacks the intro text, the checkboxes and the
        // button from the top, left-aligned except for the centered button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = HuiTheme.dimens.tripleHalf),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiText(
                text = stringResource(id = EHealthIdStringId.s_idp_consent_update_legal_agreements_text),
                modifier = Modifier.defaultContentPadding(
                    top = HuiTheme.dimens.zero,
                    bottom = HuiTheme.dimens.oneHalf
                ),
                style = HuiTheme.typography.body2
            )

            // Checkboxes follow the map's iteration order, and test tags count from 1, so the
            // third entry gets ConsentCheckbox3 and ConsentUrl3. Each key is both the label and
            // the identifier passed back, and because map keys are unique, no text can appear
            // twice.
            consentGivenStates.entries.forEachIndexed { index, entry ->
                val text = entry.key
                // Shows entry.value as given, while onCheckedChange only forwards the new value to
                // the caller.
                HuiLeadingCheckbox(
                    label = text.toAnnotatedString(),
                    checked = entry.value,
                    onCheckedChange = { onConsentGivenChanged(text, it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultHorizontalBorderPadding()
                        .huiTestTag("ConsentCheckbox${index + 1}"),
                    testTagUrl = "ConsentUrl${index + 1}"
                )
            }

            // Centered below the checkboxes with extra top spacing.
            HuiButton.Primary(
                label = "Bestätigen",
                modifier = Modifier
                    .padding(top = HuiTheme.dimens.double)
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("ConsentPrimary"),
                enabled = primaryActionEnabled,
                onClick = onPrimaryAction
            )
        }
    }
}

@Preview
@Composable
fun ConsentUpdate_Preview() {
    HuiPreviewTheme(false) {
    }
}
