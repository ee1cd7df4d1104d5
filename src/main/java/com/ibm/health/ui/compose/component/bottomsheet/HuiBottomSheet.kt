package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
 * Content of a bottom sheet: the header with title and close button, the [content] (scrolling
 * when [scrollable]) and the button row with the primary button, an optional back button on the
 * left and an optional secondary link.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongParameterList")
@Composable
fun HuiBottomSheet(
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
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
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
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .let { if (scrollable) it.verticalScroll(rememberScrollState()) else it }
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
            leftButton = leftButtonConfig?.let {
                LeftButtonDefinition(leftButtonSlot(it, focusOrderManager), HuiBottomSheetFocusRequesters.BackButton)
            },
            rightButton = null,
        )
    }
}
