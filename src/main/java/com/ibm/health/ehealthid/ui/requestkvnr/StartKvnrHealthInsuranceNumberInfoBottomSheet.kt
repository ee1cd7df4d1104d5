/*
 * Renders an information bottom sheet with a headline, a body text, a link button that opens the
 * given URL, and a primary button. Every exit the sheet offers reports back through one onDismiss
 * callback, so the caller only needs to hide the sheet. An optional confirmation can be attached
 * to the close button.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.component.bottomsheet.ConfirmationDialogOptions
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_info_bottom_sheet_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_info_bottom_sheet_content
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_info_bottom_sheet_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_info_bottom_sheet_more_info_link

/**
 * closeButtonConfirmation defaults to null and reaches only the close button. The primary and back
 * actions never receive it.
 */
@Composable
fun StartKvnrHealthInsuranceNumberInfoBottomSheet(
    moreInformationUrl: String,
    onDismiss: () -> Unit,
    closeButtonConfirmation: ConfirmationDialogOptions? = null,
) {
    // onDismiss is passed as closeAction, as the primary action and inside
    // LeftButtonConfig.BackAction, so all three buttons run the same callback.
    HuiBottomSheet(
        title = stringResource(id = EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_headline),
        closeAction = onDismiss,
        closeButtonConfirmation = closeButtonConfirmation,
        primaryButtonText = stringResource(id = EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_button),
        onPrimaryAction = onDismiss,
        leftButtonConfig = LeftButtonConfig.BackAction(onDismiss),
    ) {
        // The start padding is zero and the end padding is triple, so the content sits flush with
        // the left edge. Full width gives the link room to align to Start.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentPadding(
                    start = HuiTheme.dimens.zero,
                    end = HuiTheme.dimens.triple
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The double bottom padding keeps the body text apart from the link button below it.
            HuiText(
                text = stringResource(id = EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_content),
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double),
                style = HuiTheme.typography.body2,
            )

            // The test tag UrlButton lets UI tests find the link. moreInformationUrl is handed to
            // the button as its link.
            HuiLinkButton.Url(
                modifier = Modifier.align(Alignment.Start).huiTestTag("UrlButton"),
                link = moreInformationUrl,
                text = stringResource(id = EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_more_info_link),
            )
        }
    }
}

/**
 * This preview draws the sheet with an empty URL and a no-op dismiss, so no link target or close
 * behaviour is exercised.
 */
@Composable
@Preview("RequestHealthInsuranceNumberInfoBottomSheet")
fun RequestKvnrHealthInsuranceInfoBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        StartKvnrHealthInsuranceNumberInfoBottomSheet(moreInformationUrl = "", onDismiss = {})
    }
}
