package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun WrapIf(
    condition: Boolean,
    wrapper: @Composable (@Composable () -> Unit) -> Unit,
    content: @Composable (() -> Unit)
) {
    // Content is the same either way; wrapper must call it for content to appear.
    if (condition) {
        wrapper(content)
    } else {
        content()
    }
}

/**
 * Modifier extension for determining when a composable
 * should be visible/hidden based on an input value.
 */
fun Modifier.hide(
    hide: Boolean
) = alpha(if (hide) 0f else 1f)
