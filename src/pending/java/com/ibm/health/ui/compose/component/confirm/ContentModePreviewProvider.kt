package com.ibm.health.ui.compose.component.confirm

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ibm.health.ui.compose.utils.loremIpsumOf

internal class ContentModePreviewProvider : PreviewParameterProvider<HuiConfirmContentMode> {
    /**
     * One value per content mode, so previews render both the titled and the plain-text layout.
     */
    override val values = sequenceOf(
        HuiConfirmContentMode.Title(
            title = 2.loremIpsumOf(),
            subTitle = 3.loremIpsumOf()
        ),
        HuiConfirmContentMode.Text(
            value = 10.loremIpsumOf()
        )
    )
}
