/*
 * Renders the supplied content with LocalContentColor set to the theme's onBackground70 color, so
 * composables inside that read the local content color pick up that tint.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.ibm.health.ui.compose.theme.HuiTheme

internal class HuiListItemContentColorSlot(
    private val content: @Composable () -> Unit
) {

    @Composable
    fun Content() {
        CompositionLocalProvider(
            LocalContentColor provides HuiTheme.colors.background.onBackground70
        ) {
            content()
        }
    }
}
