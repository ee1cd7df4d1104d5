/*
 * Maps a consent's update state to the header title, checkbox visibility and button text and
 * colour for the consent screen. generate must be called inside composition, because it reads
 * string resources and theme colours.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.ui.compose.component.button.huiPrimaryButtonColors
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_accept_cta
import uistrings.com.ibm.health.common.consent.ccm_revoke_security_cta
import uistrings.com.ibm.health.common.consent.ccm_update_header_title

/**
 * Decides what to show based on the given [ConsentUpdateState]
 */
internal class ScreenConfig(
    val title: String?,
    val isCheckboxNeeded: Boolean,
    val buttonText: String,
    val buttonColor: ButtonColors
) {

    companion object {
        /**
         * A null state is handled like Fulfilled: the screen offers only a revoke button in the
         * danger colour and no checkbox. Required and Optional both show the checkbox and an
         * accept button. They differ only in the title: Optional wraps the consent title in the
         * update header string and uses an empty string when the title is null.
         */
        @Composable
        fun generate(consentText: ConsentText, state: ConsentUpdateState?) = when (state) {
            is ConsentUpdateState.Fulfilled,
            null -> ScreenConfig(
                consentText.title,
                isCheckboxNeeded = false,
                buttonText = stringResource(CommonConsentStringId.ccm_revoke_security_cta),
                buttonColor = huiPrimaryButtonColors(HuiTheme.colors.signal.danger)
            )
            is ConsentUpdateState.Required -> ScreenConfig(
                consentText.title,
                isCheckboxNeeded = true,
                buttonText = stringResource(CommonConsentStringId.ccm_accept_cta),
                buttonColor = huiPrimaryButtonColors()
            )
            is ConsentUpdateState.Optional -> ScreenConfig(
                title = stringResource(CommonConsentStringId.ccm_update_header_title(consentText.title.orEmpty())),
                isCheckboxNeeded = true,
                buttonText = stringResource(CommonConsentStringId.ccm_accept_cta),
                buttonColor = huiPrimaryButtonColors()
            )
        }
    }
}
