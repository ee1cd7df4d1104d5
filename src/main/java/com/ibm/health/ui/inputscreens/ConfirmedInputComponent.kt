/*
 * Builds a scrollable bottom sheet that asks the user to enter or confirm a value. The sheet
 * supplies the title, a close action, a primary button and a back button. Its body shows a styled
 * prompt text, an optional centred image and the caller's input slot, in that order. Any extra
 * content comes after them. The input itself is never built here, so any composable fits the slot,
 * including a ConfirmationInputFieldContent instance.
 */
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

import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * enabled only turns the primary button on or off. backAction defaults to a no-op, so the back
 * button still shows but does nothing unless a handler is given.
 */
@Composable
fun ConfirmedInputComponent(
    enabled: Boolean,
    closeAction: () -> Unit,
    primaryAction: () -> Unit,
    backAction: () -> Unit = {},
    defineInputText: AnnotatedString,
    title: String,
    @DrawableRes iconId: Int? = null,
    okButtonText: String,
    extraContent: (@Composable () -> Unit)?,
    inputWithConfirmationSlot: @Composable () -> Unit
) {
    // Setting scrollable to true lets long prompts or extra content scroll instead of being
    // clipped inside the sheet.
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
        primaryButtonText = okButtonText,
        primaryButtonEnabled = enabled,
        onPrimaryAction = primaryAction,
        leftButtonConfig = LeftButtonConfig.BackAction(backAction),
        scrollable = true
    ) {
        // The outer column adds the default border padding plus triple spacing above and below the
        // whole body.
        Column(
            modifier = Modifier.defaultContentBorderPadding(
                bottom = HuiTheme.dimens.triple,
                top = HuiTheme.dimens.triple
            )
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // define input label
                HuiText(
                    text = defineInputText,
                    style = HuiTheme.typography.body2,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
                )

                // optional symbol
                iconId?.let {
                    // contentDescription is null, so accessibility services treat the image as
                    // decorative and skip it.
                    Image(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = HuiTheme.dimens.triple)
                            .align(alignment = Alignment.CenterHorizontally)
                    )
                }
                // input field
                inputWithConfirmationSlot()
            }
            // Extra content sits outside the full-width inner column, below the input. A null
            // value renders nothing.
            extraContent?.invoke()
        }
    }
}
