/*
 * Shows an error as a bottom sheet with a title, optional caller-supplied content, an explanatory
 * text and a centred image, plus one primary button. The caller's close and primary callbacks go
 * straight to HuiBottomSheet, so dismissing the sheet and handling the button stay with the
 * caller.
 */
package com.ibm.health.ui.smartcard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * The primary button is always enabled here. When sheetContent is null nothing extra is drawn, and
 * the sheet starts directly with the text column.
 */
@Composable
fun ErrorBottomSheetComponent(
    closeAction: () -> Unit,
    primaryAction: () -> Unit,
    infoText: String,
    title: String,
    okButtonText: String,
    imageId: Int,
    sheetContent: (@Composable () -> Unit)? = null
) =
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
        primaryButtonEnabled = true,
        primaryButtonText = okButtonText,
        onPrimaryAction = primaryAction,
        content = {
            sheetContent?.invoke()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.defaultContentBorderPadding(
                    top = HuiTheme.dimens.triple,
                    bottom = HuiTheme.dimens.triple
                )
            ) {
                HuiText(
                    text = infoText,
                    style = HuiTheme.typography.body2,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
                )

                // The image is centred on its own even though the Column aligns children to the
                // start. Its null content description marks it as decorative for accessibility
                // services.
                Image(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    painter = painterResource(id = imageId),
                    contentDescription = null
                )
            }
        }
    )
