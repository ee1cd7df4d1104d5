/*
 * Supplies Compose previews with one sample for each content mode variant, filled with placeholder
 * text.
 */
package com.ibm.health.ui.compose.component.confirm

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ibm.health.ui.compose.utils.loremIpsumOf

internal class ContentModePreviewProvider : PreviewParameterProvider<HuiConfirmContentMode> {
    /**
     * The Title sample sets a subtitle, so only isLightSubtitleText keeps its default.
     */
    override val values = sequenceOf(
        HuiConfirmContentMode.Title(
            title = loremIpsumOf(2),
            subTitle = loremIpsumOf(3)
        ),
        HuiConfirmContentMode.Text(
            value = loremIpsumOf(10)
        )
    )
}
