/*
 * Builds a Material AlertDialog from an optional icon, title and message plus up to three labelled
 * actions. Each nullable input decides whether its slot exists at all. The title slot is passed
 * only when there is a title or an icon, and the text slot only when there is a message. The
 * buttons are right-aligned inside a HuiAlertDialogFlowRow, and their content comes from
 * HuiDialogButtonsContent, which is given the text, colour and action of each of the three
 * buttons. Because onDismissPressed defaults to onNegativePressed, a dismiss request with no
 * handler of its own runs the negative action.
 */
package com.ibm.health.ui.compose.component.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Alert dialog of the toolkit: optional icon, title and message, and up to three text buttons
 * (dismiss, neutral, confirm) in a row that wraps when they don't fit. A button shows only when
 * it has a text. Tapping outside or back runs [onDismissPressed], by default the dismiss action.
 */
@Suppress("LongParameterList")
@Composable
fun HuiDialog(
    title: String? = null,
    message: String? = null,
    @DrawableRes icon: Int = 0,
    confirmButtonText: String,
    confirmButtonColor: Color = HuiTheme.colors.brand.brandAccent70,
    dismissButtonText: String? = null,
    dismissButtonColor: Color = HuiTheme.colors.brand.brandAccent70,
    neutralButtonText: String? = null,
    neutralButtonColor: Color = HuiTheme.colors.brand.brandAccent70,
    onNegativePressed: () -> Unit = {},
    onNeutralPressed: () -> Unit = {},
    onDismissPressed: () -> Unit = onNegativePressed,
    onConfirmPressed: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissPressed,
        title = if (title != null || icon != 0) {
            {
                // Icon and title stack in one column inside the title slot, icon first, so an icon
                // with no title still gets a title area.
                Column {
                    // An icon id of 0 means no icon, so painterResource is never called with 0.
                    if (icon != 0) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = HuiTheme.dimens.one)
                        )
                    }
                    // A null title leaves the column holding only the icon.
                    title?.let { HuiText(text = it, style = HuiTheme.typography.h5) }
                }
            }
        } else {
            // Passing null drops the title area from the dialog rather than showing an empty one.
            null
        },
        text = message?.let { { HuiText(text = it, style = HuiTheme.typography.body1) } },
        buttons = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HuiTheme.dimens.one),
                contentAlignment = Alignment.CenterEnd
            ) {
                // HuiDialogButtonsContent returns a composable lambda, and the trailing () calls
                // it at once. Buttons in a row are spaced one dimen apart, and wrapped rows are
                // spaced half a dimen apart.
                HuiAlertDialogFlowRow(
                    mainAxisSpacing = HuiTheme.dimens.one,
                    crossAxisSpacing = HuiTheme.dimens.half,
                    content = { HuiDialogButtonsContent(
                        negativeAction = onNegativePressed,
                        negativeButtonText = dismissButtonText,
                        negativeActionColor = dismissButtonColor,
                        neutralAction = onNeutralPressed,
                        neutralButtonText = neutralButtonText,
                        neutralActionColor = neutralButtonColor,
                        positiveAction = onConfirmPressed,
                        positiveButtonText = confirmButtonText,
                        positiveActionColor = confirmButtonColor,
                    )() }
                )
            }
        }
    )
}
