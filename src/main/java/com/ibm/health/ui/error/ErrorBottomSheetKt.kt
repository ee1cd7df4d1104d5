/*
 * Lays out the error sheet: a bottom sheet with a title, a close button and a primary button, both
 * wired to the same close callback, above a column holding the description text and a centred
 * image. A preview renders it with sample text and the common warning drawable.
 */
@file:JvmName("ErrorBottomSheetKt")

package com.ibm.health.ui.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.annotatedString
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.ibmhealth.ui.compose.R
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_close_button_a11y

@Composable
internal fun ErrorContent(
    title: UiString,
    description: UiString,
    @DrawableRes imageRes: Int,
    onCloseClick: () -> Unit
) {
    // Both the top close button and the primary button call onCloseClick, so either path dismisses
    // the sheet the same way; the primary label reuses the common close string.
    HuiBottomSheet(
        title = title.stringResource(),
        closeAction = onCloseClick,
        showCloseButton = true,
        primaryButtonText = HuiCommonUiString.hui_close_button_a11y.stringResource(),
        onPrimaryAction = onCloseClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The description goes through annotatedString rather than a plain string resource,
            // unlike the title.
            HuiText(
                text = description.annotatedString(),
                style = HuiTheme.typography.body3
            )

            // The image has no content description and is centred by its own align, even though
            // the column aligns children to the start.
            Image(
                modifier = Modifier
                    .padding(top = HuiTheme.dimens.triple)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = imageRes),
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
fun ErrorContent_Preview() {
    HuiPreviewTheme {
        // Sample call with a no-op close callback, for the design preview only.
        ErrorContent(
            "Dokument konnte nicht hinzugefügt werden".toUiString(),
            "Das Dokument muss kleiner als [b]25 MB[/b] sein.".toUiString(),
            imageRes = R.drawable.hui_common_warning_dialog,
            onCloseClick = { }
        )
    }
}
