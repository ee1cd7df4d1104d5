package com.ibm.health.ui.compose.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** A measured item and where HuiFlowGroup places it, with its edges. */
internal data class Positioned(val item: Placeable, val position: IntOffset) {
    val width: Int get() = item.width
    val y: Int get() = position.y
    val top: Int get() = position.y
    val right: Int get() = position.x + item.width
    val bottom: Int get() = position.y + item.height
}
