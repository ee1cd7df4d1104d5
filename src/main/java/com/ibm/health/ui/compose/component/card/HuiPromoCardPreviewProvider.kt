/*
 * Supplies four sample promo-card setups to Compose previews. Each uses loremIpsumOf placeholder
 * text, so the previews show the layout with different combinations of icon, call to action and
 * dismiss handler. Any argument left out takes the default from HuiPromoCardPreviewValues.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ibm.health.ui.compose.utils.loremIpsumOf

class HuiPromoCardPreviewProvider : PreviewParameterProvider<HuiPromoCardPreviewValues> {
    /**
     * Each sample adds to the one before. The first has no icon, no cta and no dismiss handler.
     * The second adds the Info icon and an empty cta. The third is the second with a longer title
     * (loremIpsumOf(8) instead of 4). The fourth adds a ctaLabel and an empty onDismiss handler.
     */
    override val values: Sequence<HuiPromoCardPreviewValues> = sequenceOf(
            HuiPromoCardPreviewValues(
                title = loremIpsumOf(4),
                subtitle = loremIpsumOf(20),
                onDismiss = null,
                cta = null,
            ),
            HuiPromoCardPreviewValues(
                title = loremIpsumOf(4),
                subtitle = loremIpsumOf(20),
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                },
                onDismiss = null,
                cta = {},
            ),
            HuiPromoCardPreviewValues(
                title = loremIpsumOf(8),
                subtitle = loremIpsumOf(20),
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                },
                onDismiss = null,
                cta = {},
            ),
            HuiPromoCardPreviewValues(
                title = loremIpsumOf(4),
                subtitle = loremIpsumOf(20),
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                },
                ctaLabel = loremIpsumOf(3),
                onDismiss = {},
                cta = {},
            ),
        )
}
