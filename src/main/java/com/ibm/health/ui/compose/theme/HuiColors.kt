package com.ibm.health.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Returns the color to be used for content on top of the given [color].
 *
 * [Color.Unspecified] is returned by this method only if there's no correspondingly matching
 * `onColor`, for example: tryng to get the `contentColorFor` already an `on*` color
 * or trying to get the `contentColorFor` a "random" color
 *
 * @param color the background color
 */
@Composable
fun huiContentColorFor(color: Color): Color {
    // An unspecified color has no pairing, so it is answered before any group is searched.
    if (color == Color.Unspecified) return Color.Unspecified

    // Groups are tried in the order signal, brand, background, and the first non-null result wins,
    // so a color found in more than one group gets the signal pairing.
    return with(HuiTheme.colors) {
        signal.contentColorFor(color)
            ?: brand.contentColorFor(color)
            ?: background.contentColorFor(color)
            ?: Color.Unspecified
    }
}
