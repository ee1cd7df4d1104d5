/*
 * Builds the attachment button theme from an optional config; its only setting is the padding
 * around the button's subtitle.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiAttachmentButtonConfig

data class HuiAttachmentButtonTheme(
    val subtitlePadding: PaddingValues = DEFAULT_ATTACHMENT_BUTTON_SUBTITLE_PADDING
) {

    companion object {

        val DEFAULT_ATTACHMENT_BUTTON_SUBTITLE_PADDING = PaddingValues(
            start = 0.dp,
            top = 2.dp,
            end = 0.dp,
            bottom = 0.dp
        )

        /**
         * Without subtitle padding in the config, the default applies: 2 dp above the subtitle and
         * none on the other sides. Otherwise each config edge is read as dp, with left mapped to
         * start and right to end, so the padding follows the layout direction.
         */
        fun fromConfig(config: HuiAttachmentButtonConfig): HuiAttachmentButtonTheme {
            return HuiAttachmentButtonTheme(
                subtitlePadding = config.subtitlePadding
                    ?.let {
                        PaddingValues(
                            start = it.left.dp,
                            top = it.top.dp,
                            end = it.right.dp,
                            bottom = it.bottom.dp,
                        )
                    }
                    ?: DEFAULT_ATTACHMENT_BUTTON_SUBTITLE_PADDING
            )
        }
    }
}
