/*
 * Renders the row of legal links with LegalLinksComponent. The LocalTestMode composition local
 * decides whether it uses a fixed three-item list or the list held by eHealthIdUiDeps.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.links.LegalLinkItem
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_link_data_privacy
import uistrings.com.ibm.health.ehealthid.s_idp_common_link_imprint
import uistrings.com.ibm.health.ehealthid.s_idp_common_link_terms_and_conditions

/**
 * Terms, data privacy and imprint items that all share the same literal target. They are used in
 * test mode so that the rendered links never read eHealthIdUiDeps.
 */
private val dummyLegalLinks = listOf(
    LegalLinkItem(EHealthIdStringId.s_idp_common_link_terms_and_conditions, "foo"),
    LegalLinkItem(EHealthIdStringId.s_idp_common_link_data_privacy, "foo"),
    LegalLinkItem(EHealthIdStringId.s_idp_common_link_imprint, "foo")
)

/**
 * Both paddings default to the theme's zero dimension, so a call with no arguments adds no inset
 * around the links.
 */
@Composable
fun EHealthIdLegalLinks(
    horizontal: Dp = HuiTheme.dimens.zero,
    vertical: Dp = HuiTheme.dimens.zero
) {
    LegalLinksComponent(
        modifier = Modifier.padding(horizontal = horizontal, vertical = vertical),
        items =
        if (LocalTestMode.current) dummyLegalLinks
        else eHealthIdUiDeps.eHealthIdLegalLinks
    )
}

@Preview
@Composable
fun EHealthIdLegalLinks_Preview() {
    HuiPreviewTheme(false) { EHealthIdLegalLinks() }
}
