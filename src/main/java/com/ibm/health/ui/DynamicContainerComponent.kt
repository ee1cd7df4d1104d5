/*
 * Picks one of two containers at composition time, a bottom sheet or a full-screen scrollable
 * scaffold, and fills it with the same title, content and primary action. The sheet draws the
 * primary button and close action from its own parameters. In the scaffold, this function places
 * the primary button below the content and puts the close button in the header's end slot.
 */
package com.ibm.health.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ibm.health.common.navigation.android.compose.isBottomSheet
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.defaultCloseAction
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

/**
 * Renders as a bottom sheet or as a full-screen scrollable scaffold. headerSlot and backgroundColor
 * only reach the scaffold; scrollInset and dismissible have no counterpart in either container.
 */
@Composable
fun DynamicContainerComponent(
    modifier: Modifier = Modifier,
    title: UiString,
    primaryButtonTextId: UiString,
    primaryActionEnabled: Boolean,
    backgroundColor: Color = HuiTheme.colors.background.backgroundPrimary,
    headerSlot: (@Composable () -> Unit)? = null,
    scrollInset: Float,
    dismissible: Boolean,
    showCloseButton: Boolean,
    onClose: () -> Unit = defaultCloseAction,
    onPrimaryAction: () -> Unit,
    bottomSlot: (@Composable () -> Unit)? = null,
    contentSlot: @Composable () -> Unit
) {
    // The branch is re-evaluated on every recomposition, so a change in isBottomSheet() swaps the
    // whole container and drops the other branch's composed content.
    if (isBottomSheet()) {
        // No HuiButton is built in this branch; the sheet receives the button text, enabled flag
        // and action.
        HuiBottomSheet(
            modifier = modifier,
            title = stringResource(title),
            showCloseButton = showCloseButton,
            closeAction = onClose,
            primaryButtonText = stringResource(primaryButtonTextId),
            onPrimaryAction = onPrimaryAction,
            primaryButtonEnabled = primaryActionEnabled,
        ) {
            // This column has no fill or padding modifiers, so it only takes the height its
            // children need.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                contentSlot()
            }
            // Here bottomSlot follows the column directly with no spacer, and a null slot adds
            // nothing.
            bottomSlot?.invoke()
        }
    } else {
        HuiScrollableScaffold(
            modifier = modifier,
            title = stringResource(title),
            end = if (showCloseButton) {
                {
                    // This lambda is passed only when showCloseButton is true.
                    HuiCloseButton(
                        tint = HuiTheme.colors.brand.onBrandBase,
                        onClick = onClose
                    )
                }
            } else {
                // A null end slot means the scaffold header gets no trailing content.
                null
            },
            titleTopView = headerSlot,
            background = backgroundColor
        ) {
            // Content starts below a triple-size top gap and fills the available space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = HuiTheme.dimens.triple),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                contentSlot()
                // The "primaryAction" test tag exists only in the scaffold branch. Its own align
                // modifier overrides the column's Start alignment, which centers it.
                HuiButton.Primary(
                    label = stringResource(primaryButtonTextId),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("primaryAction"),
                    enabled = primaryActionEnabled,
                    onClick = onPrimaryAction
                )
            }
            // Push the bottom slot to the end of the scaffold's column
            if (bottomSlot != null) {
                // No spacer is added when bottomSlot is null.
                Spacer(Modifier.weight(1f))
                bottomSlot()
            }
        }
    }
}
