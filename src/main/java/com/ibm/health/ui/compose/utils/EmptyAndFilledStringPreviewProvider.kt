/*
 * Feeds previews an empty string and a Latin filler sentence, so both states can be seen.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class EmptyAndFilledStringPreviewProvider : PreviewParameterProvider<String> {
    override val values: Sequence<String> = sequenceOf(
        "",
        "Lorem ipsum dolor sit amet, consectetur adipisici elit",
    )
}
