package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.text.KeyboardActionScope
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

/**
 * These actions with the given ones replaced; actions not given stay as they are.
 */
fun KeyboardActions.copy(
    onDone: (KeyboardActionScope.() -> Unit)? = this.onDone,
    onGo: (KeyboardActionScope.() -> Unit)? = this.onGo,
    onNext: (KeyboardActionScope.() -> Unit)? = this.onNext,
    onPrevious: (KeyboardActionScope.() -> Unit)? = this.onPrevious,
    onSearch: (KeyboardActionScope.() -> Unit)? = this.onSearch,
    onSend: (KeyboardActionScope.() -> Unit)? = this.onSend,
): KeyboardActions = KeyboardActions(onDone, onGo, onNext, onPrevious, onSearch, onSend)
