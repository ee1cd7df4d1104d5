/*
 * Lays out a bottom sheet as one column of header, content area and button row, all sharing one
 * HuiFocusOrderManager built from the elements actually shown. Closing calls closeAction directly.
 * When closeButtonConfirmation is given, it first goes through a HuiDialog that the askingToClose
 * state keeps open until the user confirms or cancels. The primary and secondary buttons exist
 * only when their texts are non-null.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.common.HuiFocusOrderManager
import com.ibm.health.ui.compose.common.huiFocus
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.dialog.HuiDialog
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding

/**
 * Content of a bottom sheet: the header with title and close button, the [content] (scrolling
 * when [scrollable]) and the button row with the primary button, an optional back button on the
 * left and an optional secondary link. With [closeButtonConfirmation], the close button asks first.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongParameterList")
@Composable
fun HuiBottomSheet(
    title: String,
    closeAction: () -> Unit,
    modifier: Modifier = Modifier,
    closeButtonConfirmation: ConfirmationDialogOptions? = null,
    subtitle: String? = null,
    showCloseButton: Boolean = true,
    leftButtonConfig: LeftButtonConfig? = null,
    primaryButtonText: String? = null,
    primaryButtonEnabled: Boolean = true,
    onPrimaryAction: () -> Unit = {},
    secondaryButtonText: String? = null,
    secondaryButtonEnabled: Boolean = true,
    onSecondaryAction: () -> Unit = {},
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The focus list follows the parameters, so it changes when a button appears or disappears.
    // hasLeftButton and hasRightButton stay false because the only left button here is the back
    // button and the right slot is always null.
    val focusNames = HuiBottomSheetFocusRequesters.createList(
        showClose = showCloseButton,
        hasLeftButton = false,
        hasBackButton = leftButtonConfig is LeftButtonConfig.BackAction,
        hasRightButton = false,
        hasOkButton = primaryButtonText != null,
        hasSecondaryButton = secondaryButtonText != null,
    )
    // Keyed on focusNames: a new manager is made only when that list changes by equality, and the
    // same one is reused across other recompositions.
    val focusOrderManager = remember(focusNames) { HuiFocusOrderManager(focusNames) }
    // Remembered, not saved, so an open confirmation is lost when the composition is recreated.
    var askingToClose by remember { mutableStateOf(false) }
    // The flag is set only by the close button when a confirmation is configured, so both
    // conditions normally hold together.
    if (askingToClose && closeButtonConfirmation != null) {
        // Cancel only clears the flag. Confirm clears it before calling closeAction, so the dialog
        // is gone even if the sheet stays open.
        HuiDialog(
            title = closeButtonConfirmation.title,
            message = closeButtonConfirmation.message,
            icon = closeButtonConfirmation.iconRes,
            confirmButtonText = closeButtonConfirmation.positiveButtonText,
            confirmButtonColor = closeButtonConfirmation.positiveActionColor,
            dismissButtonText = closeButtonConfirmation.negativeButtonText,
            dismissButtonColor = closeButtonConfirmation.negativeActionColor,
            onNegativePressed = { askingToClose = false },
            onConfirmPressed = {
                askingToClose = false
                closeAction()
            },
        )
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // Without a confirmation, the close button calls closeAction at once; with one, it only
        // raises the flag that shows the dialog above.
        BottomSheetHeader(
            focusOrderManager = focusOrderManager,
            title = title,
            subtitle = subtitle,
            alpha = 1f,
            showCloseButton = showCloseButton,
            onCloseClick = if (closeButtonConfirmation == null) closeAction else { { askingToClose = true } },
        )
        // A weighted child is measured after the header and buttons, with only the height they
        // leave. fill = false lets short content stay at its own height. Scrolling is added only
        // when scrollable, so content such as a lazy list can scroll within that bounded height
        // itself.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .let { if (scrollable) it.verticalScroll(rememberScrollState()) else it }
                .huiFocus(focusOrderManager, HuiBottomSheetFocusRequesters.Content, false),
            content = content,
        )
        // The primary button is built only for a non-null primaryButtonText, and it takes its
        // modifier from BottomSheetButtons.
        BottomSheetButtons(
            horizontalPadding = defaultHorizontalPadding(),
            focusOrderManager = focusOrderManager,
            actionButton = primaryButtonText?.let { label ->
                { buttonModifier: Modifier ->
                    HuiButton.Primary(
                        label = label,
                        modifier = buttonModifier,
                        enabled = primaryButtonEnabled,
                        onClick = onPrimaryAction,
                    )
                }
            },
            secondaryButtonAlignment = Alignment.Bottom,
            secondaryButtonText = secondaryButtonText,
            showCustomLink = secondaryButtonText != null,
            secondaryEnabled = secondaryButtonEnabled,
            secondaryOnClick = onSecondaryAction,
            leftButton = leftButtonConfig?.let {
                LeftButtonDefinition(leftButtonSlot(it, focusOrderManager), HuiBottomSheetFocusRequesters.BackButton)
            },
            rightButton = null,
        )
    }
}
