/*
 * Holds one menu entry: its title and click callback, plus an optional test tag, icon and tint; it
 * is enabled by default.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.ui.graphics.Color

class HuiMenuItemData(
    val testTag: String? = null,
    val title: String,
    val iconRes: Int? = null,
    val tint: Color? = null,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit,
)
