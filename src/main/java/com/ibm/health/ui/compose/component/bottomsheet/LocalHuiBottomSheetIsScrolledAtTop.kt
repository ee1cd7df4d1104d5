package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the content of the current bottom sheet is scrolled to its top, as provided by the bottom
 * sheet navigator; null when no bottom sheet provides it.
 */
public val LocalHuiBottomSheetIsScrolledAtTop: ProvidableCompositionLocal<MutableState<Boolean>?> =
    compositionLocalOf { null }
