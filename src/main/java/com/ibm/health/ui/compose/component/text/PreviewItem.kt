/*
 * Preview settings: item count, default two, plus icon and numbers flags, both off.
 */
package com.ibm.health.ui.compose.component.text

data class PreviewItem(
    val count: Int = 2,
    val icon: Boolean = false,
    val numbers: Boolean = false,
)
