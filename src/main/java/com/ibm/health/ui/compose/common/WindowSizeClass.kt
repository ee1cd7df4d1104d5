/*
 * Shares the window size class through a composition local, so nested composables can ask about
 * compact or medium bounds. The default value, and the fallback in calculateWindowSizeClass when
 * the context has no activity, are both computed for a zero size. The four checks read only the
 * local, so they reflect whatever an ancestor provided rather than calling
 * calculateWindowSizeClass themselves.
 */
package com.ibm.health.ui.compose.common

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.util.getActivity

/**
 * A zero size classifies as compact width and compact height.
 */
val LocalWindowSizeClass = staticCompositionLocalOf {WindowSizeClass.calculateFromSize(
    DpSize(
        0.dp,
        0.dp
    )
) }

@Composable
fun calculateWindowSizeClass(): WindowSizeClass {
    val context = LocalContext.current
    val activity = context.getActivity()
    if (activity == null) {
        return WindowSizeClass.calculateFromSize(DpSize(0.dp, 0.dp))
    }
    return calculateWindowSizeClass(activity)
}

@Composable
fun isCompactHeight(): Boolean =
    LocalWindowSizeClass.current.heightSizeClass == WindowHeightSizeClass.Compact

@Composable
fun isCompactWidth(): Boolean =
    LocalWindowSizeClass.current.widthSizeClass == WindowWidthSizeClass.Compact

/**
 * The size classes are comparable as Compact < Medium < Expanded, so this is true for Compact and
 * Medium.
 */
@Composable
fun isAtMostMediumWidth(): Boolean =
    LocalWindowSizeClass.current.widthSizeClass <= WindowWidthSizeClass.Medium

@Composable
fun isAtLeastMediumHeight(): Boolean =
    LocalWindowSizeClass.current.heightSizeClass >= WindowHeightSizeClass.Medium
