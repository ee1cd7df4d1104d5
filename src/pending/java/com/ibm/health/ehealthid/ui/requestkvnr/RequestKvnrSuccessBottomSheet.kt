package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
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
    // No close button is shown, so the confirm button, which calls onDismiss, is the sheet's only
    // action of its own.
    HuiBottomSheet(
        headlineTxt = stringResource(EHealthIdStringId.s_idp_kvnr_success_headline),
        headlineImage = painterResource(R.drawable.ehealth_id_request_kvnr_success_header),
        showCloseButton = false,
        confirmBtnTxt = stringResource(EHealthIdStringId.s_idp_kvnr_success_button),
        confirmBtnEnabled = true,
        onConfirmation = onDismiss,
        secondaryAction = null,
        skipPartiallyExpanded = true,
    ) {}
}

@Preview(showBackground = true)
@Composable
fun RequestKvnrSuccessBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        KvnrRequestSuccessComponent(onDismiss = {})
    }
}
