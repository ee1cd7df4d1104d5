package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listener to get the position and height of the overlay at the bottom of a bottom sheet.
 */
internal class BottomOverlayPositionListener(
    private val coroutineScope: CoroutineScope,
    private val bottomButtonPosition: MutableFloatState,
    private val bottomOverlayHeight: MutableState<Dp>,
    private val localDensity: Density
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Stores the overlay's top edge as a window y-coordinate in pixels, compared later with
        // the focused item.
        bottomButtonPosition.floatValue = layoutCoordinates.localToWindow(Offset.Zero).y

        // Launches a new coroutine on every layout callback. After the delay it reads the size
        // from the same coordinates and converts the height from pixels to Dp with the given
        // density.
        coroutineScope.launch {
            // Update the overlay height after a short delay of 10 ms.
            delay(10)
            bottomOverlayHeight.value = with(localDensity) { layoutCoordinates.size.height.toDp() }
        }
    }

}
