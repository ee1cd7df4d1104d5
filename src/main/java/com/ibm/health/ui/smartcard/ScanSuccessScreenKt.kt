/*
 * Holds the display time used by self-closing success screens and the composable that draws the
 * sheet. The sheet is a HuiBottomSheet with one primary button and an empty header title. Its body
 * is a full-width, horizontally padded HuiConfirm showing the icon, the title and an optional
 * subtitle. The screen-reader check here matches the one in ScanSuccessScreen, so the close button
 * shows in exactly the cases where the sheet will not close by itself.
 */
@file:JvmName("ScanSuccessScreenKt")

package com.ibm.health.ui.smartcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.confirm.HuiConfirm
import com.ibm.health.ui.compose.component.confirm.HuiConfirmContentMode
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.utils.composeIsScreenReaderEnabled
import kotlin.time.Duration.Companion.milliseconds

/**
 * That is 1.5 seconds; ScanSuccessScreen waits this long before setting its result when
 * self-closing.
 */
internal val ScanFinishedDisplayDuration = 1500.milliseconds

@Composable
internal fun ScanSuccessBottomSheet(
    okButtonText: String,
    title: String,
    description: String?,
    isSelfClosing: Boolean,
    onOkClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    iconRes: Int
) {
    // A self-closing sheet only offers the close button when a screen reader is active
    val isCloseButtonVisible = !isSelfClosing || composeIsScreenReaderEnabled()

    // The header title stays empty because the title text is drawn by HuiConfirm inside the body.
    HuiBottomSheet(
        title = "",
        closeAction = onCloseClick,
        primaryButtonText = okButtonText,
        showCloseButton = isCloseButtonVisible,
        onPrimaryAction = onOkClick,
        secondaryButtonText = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultHorizontalPadding()
        ) {
            HuiConfirm(
                Modifier.fillMaxWidth(),
                HuiConfirmContentMode.Title(
                    title = title,
                    subTitle = description
                ),
                iconRes = iconRes
            )

        }
    }
}
