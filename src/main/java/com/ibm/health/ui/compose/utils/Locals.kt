package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentManager

/**
 * CompositionLocal for providing a [FragmentManager] to the whole composition.
 *
 * Useful for when you need to open fragments from Composables.
 */
public val LocalFragmentManager: ProvidableCompositionLocal<FragmentManager> = staticCompositionLocalOf {
    // There is no default, so reading this without a provider throws IllegalStateException.
    error("No arguments provided")
}

/**
 * CompositionLocal that indicates if the current destination is in focus.
 */
public val LocalIsScreenInFocus: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

/**
 * Link color that is used to style links in annotated strings.
 */
public val LocalLinkColor: ProvidableCompositionLocal<Color> = compositionLocalOf {
    // Unlike the static locals above, this is read-tracked, so a new color recomposes only its
    // readers; if it is unprovided, reading it throws.
    error("LocalLinkColor is not provided")
}

/** Getter spelling of [LocalIsScreenInFocus] that callers use. */
val localIsScreenInFocus: ProvidableCompositionLocal<Boolean>
    @JvmName("localIsScreenInFocus") get() = LocalIsScreenInFocus
