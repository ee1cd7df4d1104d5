/*
 * Builds the ordered list of focus identifiers for a bottom sheet's controls from flags saying
 * which controls are shown. The string constants are the identifiers, and createList decides their
 * order.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.common.isCompactHeight

object HuiBottomSheetFocusRequesters {
    internal const val CloseButton = "HuiBottomSheet.CloseButton"
    internal const val BackButton = "HuiBottomSheet.BackButton"

    internal const val LeftButton = "HuiBottomSheet.LeftButton"
    internal const val Content = "HuiBottomSheet.Content"
    internal const val OkButton = "HuiBottomSheet.OkButton"
    internal const val RightButton = "HuiBottomSheet.RightButton"
    internal const val SecondaryButton = "HuiBottomSheet.SecondaryButton"

    @Composable
    fun createList(
        isCompact: Boolean = isCompactHeight(),
        extra: List<String> = emptyList(),
        showClose: Boolean,
        hasLeftButton: Boolean,
        hasBackButton: Boolean,
        hasRightButton: Boolean,
        hasOkButton: Boolean,
        hasSecondaryButton: Boolean,
    ): List<String> =
        buildList {
            // Compact height puts the back or left button ahead of close and the extra ids, while
            // other heights place it after them. Back wins over left when both flags are set.
            if (isCompact) {
                if (hasBackButton) add(BackButton)
                else if (hasLeftButton) add(LeftButton)
            }
            if (showClose) add(CloseButton)
            addAll(extra)
            if (!isCompact) {
                if (hasBackButton) add(BackButton)
                else if (hasLeftButton) add(LeftButton)
            }
            if (hasSecondaryButton) add(SecondaryButton)
            if (hasOkButton) add(OkButton)
            if (hasRightButton) add(RightButton)
            // Content is always last, even with every flag false, so the list is never empty; e.g.
            // compact with back and ok gives BackButton, OkButton, Content.
            add(Content)
        }
}
