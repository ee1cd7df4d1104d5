package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.HuiFocusOrderManager
import com.ibm.health.ui.compose.common.huiFocus
import com.ibm.health.ui.compose.common.isCompactWidth
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.component.header.enableAccessibilityWithDelay
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.getDefaultCloseAction
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * Header of bottom sheet. This consists of a title, optional subtitle, optional content, and an
 * optional close button.
 * In compact width, this is rendered as a single line including the title and close button.
 * Otherwise, this is rendered as a larger title, plus an optional subtitle.
 *
 * | top left            | top middle                       | top right           |
 * |---------------------|----------------------------------|---------------------|
 * |                     | Title (h4, centered)             |                     |
 * | Content (optional)  | Subtitle (body2, centered)       | Close Button        |
 * |                     | (optional and below title)       |                     |
 * |---------------------|----------------------------------|---------------------|
 *
 * @param modifier Modifier for styling.
 * @param focusOrderManager Focus order manager for the close button.
 * @param title Title of bottom sheet
 * @param subtitle Optional subtitle of bottom sheet
 * @param showCloseButton Boolean indicating whether to show close button in header
 * @param onCloseClick Action when close button is clicked. Only applies if `showCloseButton` is true.
 * @param alpha Alpha of the title in compact width
 * @param content Content displayed on the top left of header.
 */
@Composable
internal fun BottomSheetHeader(
    modifier: Modifier = Modifier,
    focusOrderManager: HuiFocusOrderManager,
    title: String?,
    subtitle: String?,
    alpha: Float,
    showCloseButton: Boolean,
    onCloseClick: (() -> Unit) = getDefaultCloseAction(),
    content: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the compact branch uses alpha. Subtitle and content are dropped in compact width.
        if (isCompactWidth()) {
            ////////////////////////////////////////////////
            // Compact Layout
            ////////////////////////////////////////////////
            HuiText(
                text = title ?: "",
                modifier = Modifier
                    .padding(
                        start = if (showCloseButton) HuiTheme.dimens.sixfold else 0.dp,
                        end = if (showCloseButton) HuiTheme.dimens.sixfold else 0.dp,
                    )
                    .align(Alignment.Center)
                    .semantics(mergeDescendants = false) {
                        heading()
                        // Hide the title from accessibility while it is not fully visible
                        if (alpha < 1f) {
                            // Any alpha below 1f, even 0.99f, removes the title from the
                            // accessibility tree, so a fading title never speaks until it is fully
                            // shown.
                            invisibleToUser()
                        }
                    }
                    .graphicsLayer { this.alpha = alpha },
                color = HuiTheme.colors.background.onBackground100,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HuiTheme.typography.h7
            )

            if (showCloseButton) {
                // Drawn after the title so it sits on top in the Box and gets touches where the
                // padded title would overlap.
                CloseButton(focusOrderManager, onCloseClick)
            }
        } else {
            ////////////////////////////////////////////////
            // Non-compact Layout
            //
            // --------------------------
            // | Content     | Close    |
            // |-            |-         |
            // | Title       |          |
            // | (subtitle)  |          |
            // .........................|
            ////////////////////////////////////////////////
            content?.invoke()

            // The end inset grows when content is present as well as for the close button. The
            // start inset depends only on the close button.
            Column(
                modifier = Modifier.padding(
                    start = if (showCloseButton) HuiTheme.dimens.sixfold else 0.dp,
                    top = HuiTheme.dimens.one,
                    end = if (showCloseButton || content != null) HuiTheme.dimens.sixfold else 0.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HuiText(
                    text = title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) {
                            heading()
                        },
                    color = HuiTheme.colors.background.onBackground100,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = HuiTheme.typography.h4,
                )

                // The subtitle is parsed into annotated text and gets its own bottom padding, so a
                // null subtitle also drops that spacing.
                subtitle?.let {
                    HuiText(
                        text = it.toAnnotatedString(),
                        modifier = Modifier
                            .padding(bottom = HuiTheme.dimens.one)
                            .fillMaxWidth()
                            .huiTestTag("Subtitle")
                            .semantics(mergeDescendants = false) {
                                heading()
                            },
                        color = HuiTheme.colors.background.onBackground100,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        style = HuiTheme.typography.body2
                    )
                }
            }

            if (showCloseButton) {
                CloseButton(
                    focusOrderManager,
                    onCloseClick
                )
            }
        }
    }
}


@Composable
private fun CloseButton(
    focusOrderManager: HuiFocusOrderManager,
    onCloseClick: () -> Unit = getDefaultCloseAction(),
) {
    // Filling the width lets the TopEnd alignment below pin the button to the far edge of the
    // header.
    Box(
        Modifier
            .fillMaxWidth()
            .enableAccessibilityWithDelay(),
        contentAlignment = Alignment.TopStart
    ) {
        HuiIconButton(
            modifier = Modifier
                .semantics { suppressInvalidTestTag = true }
                .huiTestTag("Close")
                .align(Alignment.TopEnd)
                .huiFocus(focusOrderManager, "HuiBottomSheet.CloseButton"),
            onClick = { onCloseClick() },
            contentDescription = stringResource(R.string.hui_close_button_a11y)
        ) {
            // The surrounding button already carries the spoken description. A null here keeps the
            // icon from being announced a second time.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Preview
@Composable
fun BottomSheetHeader_Preview() {
    // With alpha 0f, a compact preview shows no title text. A non-compact preview ignores alpha.
    BottomSheetHeader(
        focusOrderManager = HuiFocusOrderManager(listOf()),
        title = "Title",
        subtitle = "Subtitle",
        alpha = 0f,
        showCloseButton = true,
        onCloseClick = {},
    )
}
