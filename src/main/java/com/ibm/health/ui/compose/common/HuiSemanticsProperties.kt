package com.ibm.health.ui.compose.common

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Both keys merge by returning the parent's value, so when nodes merge, a child's value is
 * dropped.
 */
object HuiSemanticsProperties {
    /**
     * While a node with [HasKeyboardFocusBorder] set is focused, its focus indicator will
     * be visible to keyboard users but will not be visible to touchscreen users.
     */
    public val HasKeyboardFocusBorder = SemanticsPropertyKey<Boolean>(
        "HasKeyboardFocusBorder",
        mergePolicy = { parentValue, _ -> parentValue }
    )

    /**
     * This can be set on a [SemanticsNode] to suppress our
     * test-tag warning checks.  If marked on a [SemanticsNode], it indicates the
     * corresponding component was deliberately created with an invalidly formatted
     * test-tag, for the test to list as a known issue.
     */
    public val SuppressInvalidTestTag = SemanticsPropertyKey<Boolean>(
        "SuppressInvalidTestTag",
        mergePolicy = { parentValue, _ -> parentValue }
    )
}
