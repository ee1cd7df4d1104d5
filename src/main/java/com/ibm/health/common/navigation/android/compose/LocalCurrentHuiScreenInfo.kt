/*
 * Shares the current screen info through composition, finds the topmost focus-taking destination,
 * and tells whether the current destination is a bottom sheet.
 */
package com.ibm.health.common.navigation.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.OverlayScreen

val LocalCurrentHuiScreenInfo = compositionLocalOf<CurrentHuiScreenInfo?> { null }

// Overlays that don't take focus are skipped; the original (wrapped) destination is returned.
internal fun List<Destination>.lastFocusTakingDestinationOrNull(): Destination? {
    // findLast scans from the end, so the topmost match wins; an empty list yields null.
    return findLast { base ->
        when (val unwrapped = base.unwrap()) {
            is OverlayScreen -> unwrapped.takesFocus
            else -> true
        }
    }
}

@Composable
fun isBottomSheet(): Boolean {
    // A null anywhere in this chain makes the result false.
    val screen = LocalCurrentHuiScreenInfo.current?.screenInfo?.destination
    return screen is ComposeBottomSheetNav
}
