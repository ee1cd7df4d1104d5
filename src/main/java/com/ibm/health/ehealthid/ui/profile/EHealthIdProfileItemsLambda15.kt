/*
 * Builds the data privacy entry of the profile list: a navigation row that opens the privacy URL
 * through the theme's external link navigator, with privacyLinkIcon as trailing content and a
 * divider below.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.util.removeTwineTags

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_data_privacy

/**
 * The navigator and the URL string are read during composition and captured by the click lambda.
 */
@Suppress("ktlint")
internal val dataPrivacyItem: @Composable (ComposableItemParams) -> Unit = {
    // Navigation item for the data privacy notice, opened as an external link
    val navigator = HuiTheme.integrations.externalLinkNavigator()
    val dataPrivacyLink = stringResource(id = R.string.s_idp_url_privacy)
    Column {
        // Twine tags are stripped on each click rather than once, so the captured string stays the
        // raw resource text.
        HuiNavigationRow(
            title = stringResource(EHealthIdStringId.s_idp_settings_data_privacy),
            testTag = "PriacyItem",
            onClick = { navigator.openExternalLink(dataPrivacyLink.removeTwineTags()) },
            content = privacyLinkIcon
        )
        HuiDivider()
    }
}
