/*
 * Renders the success bottom sheet for a KVNR request: a headline, a full-width header image and
 * one primary button, plus a light-theme preview. The sheet's close action and the button both
 * invoke the same onDismiss callback, so every way out of the sheet ends in the same call.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_success_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_success_headline

@Composable
internal fun KvnrRequestSuccessComponent(onDismiss: () -> Unit) {
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_kvnr_success_headline),
        closeAction = onDismiss,
        showCloseButton = false,
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_kvnr_success_button),
        primaryButtonEnabled = true,
        onPrimaryAction = onDismiss,
    ) {
        Image(
            painter = painterResource(R.drawable.ehealth_id_request_kvnr_success_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The false argument to HuiPreviewTheme is passed unchanged, and onDismiss is a no-op here.
 */
@Preview(showBackground = true)
@Composable
fun RequestKvnrSuccessBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        KvnrRequestSuccessComponent(onDismiss = {})
    }
}
