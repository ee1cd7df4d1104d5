package com.ibm.health.ui.inputscreens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.ibm.health.ui.compose.component.bottomsheet.ConfirmationDialogOptions
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * A bottom sheet with one input field under an info text and an optional header image. OK runs
 * [okAction] while [okActionEnabled]; the secondary button shows only with both [dismissActionText]
 * and [dismissAction]. The sheet has no confirmation dialog of its own, so [options] and
 * [overrideConfirmDialogOptions] reach nothing.
 */
@Composable
fun SingleInputBottomSheet(
    dismissActionText: String?,
    okActionText: String,
    okActionEnabled: Boolean,
    infoText: AnnotatedString,
    title: String,
    @DrawableRes headerImage: Int?,
    options: ConfirmationDialogOptions?,
    overrideConfirmDialogOptions: ConfirmationDialogOptions?,
    extraContent: (@Composable () -> Unit)?,
    dismissAction: (() -> Unit)?,
    inputField: @Composable () -> Unit,
    okAction: () -> Unit,
    closeAction: () -> Unit,
) {
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
        primaryButtonText = okActionText,
        primaryButtonEnabled = okActionEnabled,
        onPrimaryAction = okAction,
        secondaryButtonText = dismissActionText?.takeIf { dismissAction != null },
        onSecondaryAction = { dismissAction?.invoke() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentBorderPadding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple)
        ) {
            headerImage?.let {
                // Decorative: the info text carries the meaning.
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .align(Alignment.CenterHorizontally)
                )
            }
            HuiText(
                text = infoText,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                style = HuiTheme.typography.body2
            )
            inputField()
            extraContent?.invoke()
        }
    }
}
