package com.ibm.health.ui.compose.component.segmented

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.ibm.health.ui.compose.component.text.HuiText

// Button content showing the label of the item at the given index.
internal fun segmentedControlLabel(items: List<String>, index: Int): @Composable RowScope.() -> Unit = {
    HuiText(items[index])
}
