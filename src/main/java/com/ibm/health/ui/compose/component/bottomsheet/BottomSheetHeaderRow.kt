/*
 * Lays out the sheet's header as a full-width row that holds one BottomSheetHeader. All inputs are
 * fixed when the object is built, and invoking it emits the row. Compact height adds top padding
 * of HuiTheme.dimens.double and enables the start shift and the left button slot.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.HuiFocusOrderManager
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * The row with the header and optional buttons at the top of the sheet.
 */
internal class BottomSheetHeaderRow(
    private val modifier: Modifier,
    private val isCompactHeight: Boolean,
    private val sidePadding: Dp,
    private val buttonPadding: Dp,
    private val focusOrderManager: HuiFocusOrderManager,
    private val title: String,
    private val subtitle: String?,
    private val alpha: Float,
    private val showCloseButton: Boolean,
    private val confirmedCloseAction: () -> Unit,
    private val leftButtonConfig: LeftButtonConfig?
) {
    /**
     * Must run inside composition, because it reads HuiTheme.dimens and emits a Row.
     */
    @Composable
    operator fun invoke() {
        // Start padding uses sidePadding and end padding uses buttonPadding, so the two edges can
        // differ.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    top = if (isCompactHeight) HuiTheme.dimens.double else 0.dp,
                    start = sidePadding,
                    end = buttonPadding
                )

                // In compact height, shift the row towards the start by half a unit.
                .offset(x = (if (isCompactHeight) HuiTheme.dimens.oneHalf else 0.dp) * -1),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The slot from leftButtonSlot is passed only when leftButtonConfig is non-null and
            // the height is compact; in every other case content is null. Closing runs
            // confirmedCloseAction directly.
            BottomSheetHeader(
                focusOrderManager = focusOrderManager,
                title = title,
                subtitle = subtitle,
                alpha = alpha,
                showCloseButton = showCloseButton,
                onCloseClick = confirmedCloseAction,
                content =
                leftButtonConfig?.takeIf { isCompactHeight }?.let { leftButtonSlot(it, focusOrderManager) },
            )
        }
    }
}
