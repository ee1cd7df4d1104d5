package com.ibm.health.ui.compose.component.checkbox

/** An item's place in its group: [itemPosition] counted from 0 of [totalItems]. */
data class HuiItemPositionProperties(val itemPosition: Int, val totalItems: Int)
