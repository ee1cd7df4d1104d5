/*
 * Two-state keyboard visibility reported by keyboardVisibilityAsState.
 */
package com.ibm.health.ui.compose.utils

enum class Keyboard {
    Opened,
    Closed
}
