package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.common.HuiFocusOrderManager
import com.ibm.health.ui.compose.common.huiFocus
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding

/**
 * A [HuiBottomSheet] whose [content] is a lazy list: the header with title and close button, the
 * list (always scrolling) and the button row below it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongParameterList")
@Composable
fun HuiLazyBottomSheet(
    title: String,
    closeAction: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showCloseButton: Boolean = true,
    leftButtonConfig: LeftButtonConfig? = null,
    primaryButtonText: String? = null,
    primaryButtonEnabled: Boolean = true,
    onPrimaryAction: () -> Unit = {},
    secondaryButtonText: String? = null,
    secondaryButtonEnabled: Boolean = true,
    onSecondaryAction: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    val focusNames = HuiBottomSheetFocusRequesters.createList(
        showClose = showCloseButton,
        hasLeftButton = false,
        hasBackButton = leftButtonConfig is LeftButtonConfig.BackAction,
        hasRightButton = false,
        hasOkButton = primaryButtonText != null,
        hasSecondaryButton = secondaryButtonText != null,
    )
    val focusOrderManager = remember(focusNames) { HuiFocusOrderManager(focusNames) }

    Column(modifier = modifier.fillMaxWidth()) {
        BottomSheetHeader(
            focusOrderManager = focusOrderManager,
            title = title,
            subtitle = subtitle,
            alpha = 1f,
            showCloseButton = showCloseButton,
            onCloseClick = closeAction,
        )
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .huiFocus(focusOrderManager, HuiBottomSheetFocusRequesters.Content, false),
            content = content,
        )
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
            leftButton = (leftButtonConfig as? LeftButtonConfig.BackAction)?.let { back ->
                LeftButtonDefinition(
                    leftButtonSlot = {
                        HuiBottomSheetBackButton(focusOrderManager = focusOrderManager, onBack = back.action)
                    },
                    leftButtonFocusIdentifier = HuiBottomSheetFocusRequesters.BackButton,
                )
            },
            rightButton = null,
        )
    }
}
