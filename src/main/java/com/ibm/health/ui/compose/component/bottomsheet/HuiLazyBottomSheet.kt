package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A [HuiBottomSheet] whose [content] is a lazy list: the header with title and close button, the
 * list (always scrolling) and the button row below it.
 */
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
    // The list scrolls itself, so the sheet's own content column does not.
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
        modifier = modifier,
        subtitle = subtitle,
        showCloseButton = showCloseButton,
        leftButtonConfig = leftButtonConfig,
        primaryButtonText = primaryButtonText,
        primaryButtonEnabled = primaryButtonEnabled,
        onPrimaryAction = onPrimaryAction,
        secondaryButtonText = secondaryButtonText,
        secondaryButtonEnabled = secondaryButtonEnabled,
        onSecondaryAction = onSecondaryAction,
        scrollable = false,
    ) {
        LazyColumn(modifier = Modifier.weight(1f, fill = false), content = content)
    }
}
