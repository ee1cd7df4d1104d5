/*
 * Renders the consent action buttons as either a secondary or a primary HuiButton. Three
 * public-to-module composables each choose a label from CommonConsentStringId, a colour and the
 * secondary flag, then delegate to the private ConsentActionButton. That helper renders the
 * matching HuiButton variant and forwards taps to the caller's callback. Grant and revoke render
 * as secondary buttons and differ only in content colour; the new-version button is primary.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.huiNonPrimaryButtonColors
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_grant_again_cta
import uistrings.com.ibm.health.common.consent.ccm_grant_new_version_cta
import uistrings.com.ibm.health.common.consent.ccm_revoke_cta

/**
 * Secondary button using the brand accent colour and the grant-again label; the caller supplies
 * layout through the modifier.
 */
@Composable
internal fun GrantButton(modifier: Modifier, onActionTriggered: () -> Unit) {
    ConsentActionButton(
        modifier = modifier,
        color = HuiTheme.colors.brand.brandAccent,
        secondary = true,
        text = stringResource(CommonConsentStringId.ccm_grant_again_cta),
        onActionTriggered = onActionTriggered
    )
}

/**
 * Secondary button whose content colour comes from the danger signal colour, setting revoke apart
 * from grant visually.
 */
@Composable
internal fun RevokeButton(modifier: Modifier, onActionTriggered: () -> Unit) {
    ConsentActionButton(
        modifier = modifier,
        color = HuiTheme.colors.signal.danger,
        secondary = true,
        text = stringResource(CommonConsentStringId.ccm_revoke_cta),
        onActionTriggered = onActionTriggered
    )
}

/**
 * Primary button, so the accent colour passed here has no effect on how it looks.
 */
@Composable
internal fun NewConsentButton(modifier: Modifier, onActionTriggered: () -> Unit) {
    ConsentActionButton(
        modifier = modifier,
        color = HuiTheme.colors.brand.brandAccent,
        secondary = false,
        text = stringResource(CommonConsentStringId.ccm_grant_new_version_cta),
        onActionTriggered = onActionTriggered
    )
}

// The color only applies to the secondary button; the primary button keeps its default colors.
@Composable
private fun ConsentActionButton(
    modifier: Modifier,
    color: Color,
    secondary: Boolean,
    text: String,
    onActionTriggered: () -> Unit
) {
    // Both branches attach the same "consent_action" test tag, so a test finds the button by this
    // tag regardless of which variant or label is shown.
    if (secondary) {
        HuiButton.Secondary(
            label = text,
            modifier = modifier.huiTestTag("consent_action"),
            colors = huiNonPrimaryButtonColors(contentColor = color),
            onClick = { onActionTriggered() }
        )
    } else {
        HuiButton.Primary(
            label = text,
            modifier = modifier.huiTestTag("consent_action"),
            onClick = { onActionTriggered() }
        )
    }
}
