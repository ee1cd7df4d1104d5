/*
 * Builds the sheet's button row from a flat list of settings. leftButtonSlot turns a
 * LeftButtonConfig into the composable for the left slot. BottomSheetButtonContainer passes its
 * parameters on to BottomSheetButtons under that function's names, and pairs any left button with
 * the BackButton focus requester. The same HuiFocusOrderManager goes to the slot and to the row,
 * so the back button takes part in the row's focus order.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ibm.health.ui.compose.common.HuiFocusOrderManager

/** The sheet's left button for [config]: the back button, going back through [LeftButtonConfig.BackAction.action]. */
@OptIn(ExperimentalComposeUiApi::class)
internal fun leftButtonSlot(config: LeftButtonConfig, focusOrderManager: HuiFocusOrderManager): @Composable () -> Unit =
    when (config) {
        is LeftButtonConfig.BackAction -> {
            { HuiBottomSheetBackButton(focusOrderManager = focusOrderManager, onBack = config.action) }
        }
    }

/** The sheet's button row ([BottomSheetButtons]) with the left button that [leftButtonConfig] asks for. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun BottomSheetButtonContainer(
    modifier: Modifier = Modifier,
    buttonPadding: Dp,
    focusOrderManager: HuiFocusOrderManager,
    okButtonSlot: (@Composable (Modifier) -> Unit)?,
    secondaryButtonAlignment: Alignment.Vertical,
    secondaryButtonText: String?,
    secondaryButtonVisible: Boolean,
    secondaryButtonClickLabel: String?,
    secondaryButtonEnabled: Boolean,
    secondaryButtonAction: () -> Unit,
    leftButtonConfig: LeftButtonConfig?,
    rightButton: (@Composable () -> Unit)?,
) {
    // The secondary parameters map one to one under new names: secondaryButtonVisible becomes
    // showCustomLink and secondaryButtonAction becomes secondaryOnClick.
    BottomSheetButtons(
        modifier = modifier,
        horizontalPadding = buttonPadding,
        focusOrderManager = focusOrderManager,
        actionButton = okButtonSlot,
        secondaryButtonAlignment = secondaryButtonAlignment,
        secondaryButtonText = secondaryButtonText,
        showCustomLink = secondaryButtonVisible,
        secondaryClickLabel = secondaryButtonClickLabel,
        secondaryEnabled = secondaryButtonEnabled,
        secondaryOnClick = secondaryButtonAction,
        leftButton = leftButtonConfig?.let {
            // A null leftButtonConfig gives no left button. Otherwise the slot is registered under
            // the BackButton focus name, the same one HuiBottomSheet adds to its focus list when a
            // BackAction is configured.
            LeftButtonDefinition(leftButtonSlot(it, focusOrderManager), HuiBottomSheetFocusRequesters.BackButton)
        },
        rightButton = rightButton,
    )
}
