/*
 * Shows legal links as a wrapping row of link buttons, where each item's action decides the kind
 * of button. URL items open their link directly. Custom items hand their LegalLink back through
 * the caller's click callback. The text style depends on how many items there are, and the preview
 * data plus two previews at the end show the three-item case.
 */
package com.ibm.health.ui.compose.component.links

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.LegalLink
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.links.LegalLinkType
import com.ibm.health.ui.links.LinkType

@Composable
internal fun LegalLinksComponent(
    modifier: Modifier = Modifier,
    items: List<LegalLinkItem>,
    onLegalLinkClick: (LegalLink) -> Unit = {},
) {
    // FlowRow moves buttons onto further lines when the width runs out, and SpaceEvenly spreads
    // the leftover space within each line.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // A single link is shown with the larger text style.
        val size = if (items.size == 1) HuiTheme.typography.h7 else HuiTheme.typography.h8
        // Each item is split into its title and action, and the index goes into the test tag so
        // tags stay unique; for example, the third URL item is tagged "LegalLinkUrl2".
        items.forEachIndexed { index, (title, action) ->
            when (action) {
                is LegalLinkItem.Action.Url -> {
                    // URL buttons get the link itself, so onLegalLinkClick is never called for
                    // them.
                    HuiLinkButton.Url(
                        modifier = Modifier.huiTestTag("LegalLinkUrl$index"),
                        text = stringResource(title),
                        link = action.url,
                        textStyle = size,
                    )
                }
                is LegalLinkItem.Action.Custom -> {
                    // The click is passed to the caller's callback, which does nothing by default,
                    // so custom links are inert unless a handler is given.
                    HuiLinkButton.Custom(
                        modifier = Modifier.huiTestTag("LegalLinkCustom$index"),
                        text = stringResource(title),
                        onClick = { onLegalLinkClick(action.legalLink) },
                        linkType = LinkType.LinkApp,
                        textStyle = size,
                    )
                }
            }
        }
    }
}

public val legalLinksForPreview: List<LegalLinkItem> = listOf(
    LegalLinkItem(UiString.Raw("AGB"), LegalLinkType.TERMS_AND_CONDITIONS),
    LegalLinkItem(UiString.Raw("Datenschutzerklärung"), LegalLinkType.DATA_PRIVACY),
    LegalLinkItem(UiString.Raw("Impressum"), LegalLinkType.IMPRINT),
)

@Preview
@Composable
internal fun LegalLinks_Preview_narrow() {
    HuiPreviewTheme {
        // Three preview items means the smaller h8 style applies here.
        LegalLinksComponent(
            modifier = Modifier.wrapContentSize(),
            items = legalLinksForPreview,
        )
    }
}

@Preview
@Composable
internal fun LegalLinks_Preview_wide() {
    HuiPreviewTheme {
        // This uses the same three items, so h8 is used here too.
        LegalLinksComponent(
            modifier = Modifier.wrapContentSize(),
            items = legalLinksForPreview,
        )
    }
}
