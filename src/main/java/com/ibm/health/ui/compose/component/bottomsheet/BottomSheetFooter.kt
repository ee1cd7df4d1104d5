/*
 * Renders the bottom of a bottom sheet column: the caller's optional footer content, then the
 * button row unless the buttons are shown as an overlay. As a composable lambda over ColumnScope,
 * an instance can be passed where column content is expected, and every button setting is held
 * only to be passed unchanged to BottomSheetButtonContainer.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ibm.health.ui.compose.common.HuiFocusOrderManager

private class BottomSheetFooter(
    private val contentFooter: @Composable (() -> Unit)?,
    private val showButtonsAsOverlay: Boolean,
    private val buttonPadding: Dp,
    private val focusOrderManager: HuiFocusOrderManager,
    private val okButtonSlot: @Composable (Modifier) -> Unit,
    private val secondaryButtonAlignment: Alignment.Vertical,
    private val secondaryButtonText: String,
    private val secondaryButtonVisible: Boolean,
    private val secondaryButtonClickLabel: String,
    private val secondaryButtonEnabled: Boolean,
    private val secondaryButtonAction: () -> Unit,
    private val leftButtonConfig: LeftButtonConfig,
    private val rightButton: @Composable (() -> Unit)?,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        composableColumnScope: ColumnScope,
    ) {
        // Footer content always comes first, above the buttons, and is drawn in both overlay and
        // inline modes.
        contentFooter?.invoke()
        // With showButtonsAsOverlay set, this footer draws no buttons, and all the button fields
        // go unused here.
        if (!showButtonsAsOverlay) {
            BottomSheetButtonContainer(
                buttonPadding = buttonPadding,
                focusOrderManager = focusOrderManager,
                okButtonSlot = okButtonSlot,
                secondaryButtonAlignment = secondaryButtonAlignment,
                secondaryButtonText = secondaryButtonText,
                secondaryButtonVisible = secondaryButtonVisible,
                secondaryButtonClickLabel = secondaryButtonClickLabel,
                secondaryButtonEnabled = secondaryButtonEnabled,
                secondaryButtonAction = secondaryButtonAction,
                leftButtonConfig = leftButtonConfig,
                rightButton = rightButton,
            )
        }
    }
}
