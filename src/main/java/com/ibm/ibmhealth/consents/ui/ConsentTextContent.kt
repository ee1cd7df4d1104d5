/*
 * Renders the body of a consent text. The main overload stacks, from the top and aligned to the
 * start, an HTML body when the text is HTML and a link button when the text has external content.
 * It passes that content string to the caller's onLinkClick and does not open it itself. A second
 * overload shows only the hint text of an optional update state.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalBorderPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.consent.ConsentView
import com.ibm.health.ui.links.LinkType

import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_update_show_more_cta

/**
 * color is used only as the HTML view's background, while the column takes the caller's modifier
 * plus full width.
 */
@Composable
fun ConsentTextContent(
    modifier: Modifier = Modifier,
    consentText: ConsentText,
    color: Color,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Other variants get no body here, so only the link button below can appear for them, and
        // without external content the column stays empty.
        if (consentText is ConsentText.Html) {
            ConsentView(
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .wrapContentHeight(),
                htmlConsentText = consentText.html,
                backgroundColor = color,
                applyAssetFilePadding = false
            )
        }

        // The non-null externalContent string is the value handed to onLinkClick on click; when it
        // is null, no button is composed.
        consentText.externalContent?.let {
            // The test tag lets UI tests find this button, and Alignment.Start matches the
            // column's own start alignment.
            HuiLinkButton.Custom(
                text = stringResource(CommonConsentStringId.ccm_update_show_more_cta),
                onClick = { onLinkClick(it) },
                linkType = LinkType.LinkBrowser,
                modifier = Modifier
                    .align(Alignment.Start)
                    .huiTestTag("consent_external_url")
                    .defaultHorizontalBorderPadding()
            )
        }
    }
}

/**
 * Status of an optional update: when the new version becomes valid, relative to now.
 */
@Composable
fun ConsentTextContent(updateState: ConsentUpdateState.Optional) {
    // Only the hint string resource carried by the state is read and shown; no other field of the
    // state is used.
    HuiText(text = stringResource(updateState.hintText))
}
