package com.ibm.health.ui.compose.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Basic [PreviewParameterProvider] implementation for
 * previewing Composables that require a boolean parameter
 * such as an enabled flag.
 */
class BooleanPreviewProvider : PreviewParameterProvider<Boolean> {
    /**
     * Two previews: false first, then true.
     */
    override val values = sequenceOf(false, true)
}
