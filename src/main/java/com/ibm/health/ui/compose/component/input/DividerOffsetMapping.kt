package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.text.input.OffsetMapping

class DividerOffsetMapping(private val dividerAfterPositions: List<Int>) : OffsetMapping {
    /**
     * Each divider index below the offset adds one, so offset 4 becomes 6.
     */
    override fun originalToTransformed(offset: Int): Int =
        offset + dividerAfterPositions.count { it < offset }

    /**
     * With dividers after 1 and 3, transformed offset 2, just before the first divider, has no
     * original match and maps to 2, the first original offset shown at or after it.
     */
    override fun transformedToOriginal(offset: Int): Int = (0..offset).firstOrNull { index ->
        originalToTransformed(index) >= offset
    } ?: 0
}
