/*
 * Shows an informational bottom sheet with a centred icon, a centred headline and centred body
 * text, plus one primary button whose label and action come from the caller. HuiBottomSheet
 * supplies the frame, close handling and scrolling. The caller passes every string already
 * resolved. The back button depends on both a parameter and the LocalAllowBack composition local.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.component.button.LocalAllowBack
import com.ibm.health.ui.compose.component.header.HuiSectionHeadline
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.defaultCloseAction

@Composable
fun EhealthIdInfoBottomSheet(
    @DrawableRes iconRes: Int,
    contentDescription: String,
    sectionHeadlineText: String,
    sectionText: String,
    okButtonText: String,
    onPrimaryAction: () -> Unit,
    onBackAction: () -> Unit = defaultCloseAction,
    showBackButton: Boolean = true
) {
    // The sheet title stays empty, so the only visible heading is sectionHeadlineText, and the
    // primary button is always enabled. The back button needs both flags: for example,
    // showBackButton = true with LocalAllowBack false still passes a null left button config, and
    // no back button appears.
    HuiBottomSheet(
        title = "",
        closeAction = onBackAction,
        primaryButtonText = okButtonText,
        primaryButtonEnabled = true,
        onPrimaryAction = onPrimaryAction,
        leftButtonConfig = if(showBackButton && LocalAllowBack.current) LeftButtonConfig.BackAction() else null,
        scrollable = true
    ) {
        // Triple-dimension padding is applied at the start, top and end only, so the content gets
        // no bottom inset from this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HuiTheme.dimens.triple, top = HuiTheme.dimens.triple,
                    end = HuiTheme.dimens.triple
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is centred on its own even though the column aligns children to the start.
            // FillWidth scales it to the column's width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(
                        top = HuiTheme.dimens.sevenfold,
                        bottom = HuiTheme.dimens.triple
                    )
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth
            )
            // The headline fills the width so that TextAlign.Center centres it across the sheet,
            // with a single small gap below it before the body text.
            HuiSectionHeadline(
                text = sectionHeadlineText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = HuiTheme.dimens.one
                    ),
                textAlign = TextAlign.Center,
                style = HuiTheme.typography.h5,
            )
            HuiText(
                text = sectionText,
                modifier = Modifier.fillMaxWidth(),
                style = HuiTheme.typography.body2,
                textAlign = TextAlign.Center,
            )
        }
    }
}
