/*
 * Exposes both HuiSemanticsProperties keys as delegated properties on SemanticsPropertyReceiver,
 * plus a function that sets the suppress flag, published under a fixed JVM name.
 */
@file:JvmName("HuiSemanticsPropertiesKt")

package com.ibm.health.ui.compose.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

var SemanticsPropertyReceiver.hasKeyboardFocusBorder by HuiSemanticsProperties.HasKeyboardFocusBorder

var SemanticsPropertyReceiver.suppressInvalidTestTag by HuiSemanticsProperties.SuppressInvalidTestTag

/** Setter spelling of [suppressInvalidTestTag] that callers use. */
@JvmName("setSuppressInvalidTestTagTo")
fun SemanticsPropertyReceiver.setSuppressInvalidTestTag(value: Boolean) {
    // Assigning through the delegate stores the value under SuppressInvalidTestTag.
    suppressInvalidTestTag = value
}
