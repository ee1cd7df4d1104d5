package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Keyboard actions the text fields use when none are passed; none unless provided.
 */
val LocalKeyboardActions: ProvidableCompositionLocal<KeyboardActions> =
    staticCompositionLocalOf { KeyboardActions.Default }

/** Getter spelling of [LocalKeyboardActions] that callers use. */
val localKeyboardActions: ProvidableCompositionLocal<KeyboardActions>
    @JvmName("localKeyboardActions") get() = LocalKeyboardActions
