/*
 * Cuts a NavigatorState back relative to its topmost ROOT screen and returns copies;
 * ComposeNavigator's popOverlays and popBottomSheets call these.
 */
package com.ibm.health.common.navigation.android.compose

import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType

fun NavigatorState.popOverlays(): NavigatorState =
    if (screens.isNotEmpty()) {
        // Scans backward; right after previous() returns a root, nextIndex() equals that root's
        // index. For types [ROOT, OVERLAY, ROOT, OVERLAY] it gives 2, so three screens are kept.
        val index =
            screens
                .listIterator(screens.size)
                .run {
                    var r = -1
                    while (hasPrevious()) {
                        if (previous().type == NavigatorType.ROOT) {
                            r = nextIndex()
                            break
                        }
                    }
                    r
                }
        if (index != -1) {
            copy(screens = screens.take(index + 1))
        } else {
            copy(screens = emptyList())
        }
    } else {
        copy(screens = emptyList())
    }

fun NavigatorState.popBottomSheets(): NavigatorState {
    val rootIdx =
        screens
            .listIterator(screens.size)
            .run {
                var r = -1
                while (hasPrevious()) {
                    if (previous().type == NavigatorType.ROOT) {
                        r = nextIndex()
                        break
                    }
                }
                r
            }

    // Counts from rootIdx. For [ROOT, OVERLAY, BOTTOMSHEET, OVERLAY], sheetIdx is 2 and the root
    // plus the overlay are kept; without a sheet, the same instance is returned.
    val sheetIdx = screens
        .run { subList(rootIdx, size) }
        .indexOfFirst { it.type == NavigatorType.BOTTOMSHEET }

    return if (sheetIdx < 0) {
        this
    } else {
        copy(screens = screens.subList(0, rootIdx + sheetIdx))
    }
}
