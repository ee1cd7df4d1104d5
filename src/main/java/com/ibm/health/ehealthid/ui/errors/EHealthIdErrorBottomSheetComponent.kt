package com.ibm.health.ehealthid.ui.errors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.confirm.HuiConfirm
import com.ibm.health.ui.compose.component.confirm.HuiConfirmContentMode
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * General EHealthId error component that allows setting multiple properties
 *
 * @param title the title text of the layout
 * @param subTitleSlot the slot that is displayed just below the title, for more customizable content, if needed
 * @param infoTitle title for the info box on the bottom
 * @param infoText text for the info box on the bottom
 * @param buttonLabel button label text
 * @param secondaryLabel label of the secondary button
 * @param iconId resource id of the icon
 * @param shouldShowBottomLinks whether or not bottom links should be displayed
 * @param closeAction the action when the bottom sheet is closed
 * @param primaryAction action triggered when the button is clicked on
 * @param secondaryAction action triggered when the secondary button is clicked on
 */
@Composable
fun EHealthIdErrorBottomSheetComponent(
    title: String,
    subTitleSlot: @Composable ColumnScope.() -> Unit = { },
    infoTitle: String?,
    infoText: String?,
    buttonLabel: String,
    secondaryLabel: String?,
    shouldShowBottomLinks: Boolean,
    iconId: Int,
    closeAction: () -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    // The close icon is always shown. The legal links follow the content only when
    // shouldShowBottomLinks is true.
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
        showCloseButton = true,
        primaryButtonText = buttonLabel,
        onPrimaryAction = primaryAction,
        secondaryButtonText = secondaryLabel,
        onSecondaryAction = secondaryAction,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This inner column overrides the outer centre alignment, so subtitle content
                // starts at the left edge with the default side padding, while the confirm box
                // below stays centred.
                Column(
                    modifier = Modifier.fillMaxWidth().defaultHorizontalPadding(),
                    horizontalAlignment = Alignment.Start
                ) {
                    subTitleSlot()
                }
                // A blank infoTitle counts as missing, not just null, so whitespace-only titles
                // fall back to text mode. The isNullOrBlank contract lets infoTitle be used as
                // non-null String inside this branch.
                val mode = if (!infoTitle.isNullOrBlank()) {
                    // infoText is passed through unchanged here and may still be null.
                    HuiConfirmContentMode.Title(
                        title = infoTitle,
                        subTitle = infoText
                    )
                } else {
                    // With no usable title, a null infoText becomes an empty string, so text mode
                    // always gets a non-null value.
                    HuiConfirmContentMode.Text(
                        value = infoText.orEmpty()
                    )
                }

                HuiConfirm(
                    modifier = Modifier.padding(HuiTheme.dimens.triple),
                    contentMode = mode,
                    iconRes = iconId
                )
            }
            if (shouldShowBottomLinks) EHealthIdLegalLinks()
        }
    )
}

@Composable
fun EHealthIdErrorBottomSheet_Preview() {
    HuiPreviewTheme(false) { }
}
