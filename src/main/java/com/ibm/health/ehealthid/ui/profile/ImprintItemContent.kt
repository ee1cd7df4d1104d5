/*
 * Renders a profile-screen row that opens the imprint page through the theme integration's
 * external link navigator, followed by a divider. The URL comes from a string resource, and its
 * twine tags are removed only when the row is clicked.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.util.removeTwineTags
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_imprint

/**
 * Composable item on the profile screen that shows imprint navigation row.
 */
internal class ImprintItemContent(private val icon: @Composable () -> Unit) {

    @Composable
    operator fun invoke(it: ComposableItemParams) {
        val navigator = HuiTheme.integrations.externalLinkNavigator()
        // The raw resource value is captured during composition; removeTwineTags runs inside the
        // click lambda, so the tags are stripped again on each click.
        val imprintUrl = stringResource(R.string.s_idp_url_imprint)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller-supplied icon fills the leading slot, while the trailing content is
            // always the same external-link icon with no content description.
            HuiNavigationRow(
                title = stringResource(EHealthIdStringId.s_idp_settings_imprint),
                testTag = "ImprintItem",
                leadingContent = icon,
                onClick = { navigator.openExternalLink(imprintUrl.removeTwineTags()) },
                content = {
                    Icon(painter = painterResource(R.drawable.ehealthid_ic_external_link), contentDescription = null)
                }
            )
            HuiDivider()
        }
    }
}
