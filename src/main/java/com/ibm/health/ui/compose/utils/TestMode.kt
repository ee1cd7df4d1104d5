package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to false without a provider; static, so a change recomposes the whole subtree.
 */
val LocalTestMode = staticCompositionLocalOf<Boolean> { false }

/** Getter spelling of [LocalTestMode] that callers use. */
val localTestMode
    @JvmName("localTestMode") get() = LocalTestMode
