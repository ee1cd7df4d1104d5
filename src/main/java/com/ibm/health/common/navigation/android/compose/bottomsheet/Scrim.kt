/*
 * Draws a secondary-background box at the bottom of the screen, centred and at most 640dp wide,
 * covering the area below a modal bottom sheet's top edge minus two theme dimensions. It renders
 * only while the caller has passed the sheet's layout coordinates and the sheet is visible and not
 * moving to Hidden.
 */
package com.ibm.health.common.navigation.android.compose.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.ibm.health.ui.compose.theme.HuiTheme

private val MaxModalBottomSheetWidth = 640.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AdditionSheetBottomBackground(
    sheetState: ModalBottomSheetState,
    bottomSheetsCoordinates: LayoutCoordinates?
) {
    // Checking targetValue as well as isVisible stops drawing as soon as a hide animation starts,
    // not only after it ends.
    if (bottomSheetsCoordinates != null && sheetState.isVisible && sheetState.targetValue != ModalBottomSheetValue.Hidden) {
        // Example: with maxHeight 800dp and the sheet top at 300dp, the height is 500dp minus both
        // theme dimensions, and max clamps any negative result to 0dp.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val topOffset = with(LocalDensity.current) {
                // positionInRoot gives the sheet's top in root pixels, converted to dp so it can
                // be subtracted from maxHeight.
                bottomSheetsCoordinates.positionInRoot().y.toDp()
            }

            // Fills the area below the sheet's top edge, never with a negative height
            Box(
                modifier = Modifier
                    .background(HuiTheme.colors.background.backgroundSecondary)
                    .align(Alignment.BottomCenter)
                    .widthIn(
                        max = MaxModalBottomSheetWidth,
                    )
                    .fillMaxWidth()
                    .height(
                        max(
                            maxHeight - topOffset - HuiTheme.dimens.bottomSheetTopPadding - HuiTheme.dimens.ninefold,
                            0.dp
                        )
                    )
            )
        }
    }
}
