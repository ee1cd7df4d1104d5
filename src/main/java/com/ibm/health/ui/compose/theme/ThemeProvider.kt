package com.ibm.health.ui.compose.theme

import androidx.compose.runtime.Composable

/**
 * Declares a [Composable] which applies a theme to its content.
 */
public interface ThemeProvider {

    /**
     * A theme wrapper around which other [Composable]s can be placed in order to access the theme.
     */
    @Composable
    public fun Theme(content: @Composable () -> Unit)
}
