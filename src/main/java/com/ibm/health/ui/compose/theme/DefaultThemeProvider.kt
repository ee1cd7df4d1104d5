package com.ibm.health.ui.compose.theme

import androidx.compose.runtime.Composable

/**
 * The default theme just shows the content without additional customizations
 * for any screen
 */
object DefaultThemeProvider : ThemeProvider {

    @Composable
    override fun Theme(content: @Composable () -> Unit) {
        // Content is emitted unchanged, with no theme or wrapper applied.
        content()
    }
}
