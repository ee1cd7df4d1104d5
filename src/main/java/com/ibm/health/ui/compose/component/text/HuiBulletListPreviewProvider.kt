/*
 * Supplies four PreviewItem setups to a parameterized preview: the defaults, one with an icon, one
 * numbered, and a numbered list of ten.
 */
package com.ibm.health.ui.compose.component.text

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class HuiBulletListPreviewProvider : PreviewParameterProvider<PreviewItem> {
    override val values: Sequence<PreviewItem> = sequenceOf(
        PreviewItem(),
        PreviewItem(icon = true),
        PreviewItem(numbers = true),
        PreviewItem(count = 10, numbers = true),
    )
}
