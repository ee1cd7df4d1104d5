/*
 * Draws the generic KVNR request error as an info bottom sheet with an error icon, headline, body
 * text and a retry button, and provides a preview of it. The JvmName annotation sets the name of
 * the JVM class that holds these top-level functions.
 */
@file:JvmName("RequestKvnrFailedBottomSheetKt")

package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.EhealthIdInfoBottomSheet
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_common_retry_cta
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_generic_error_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_generic_error_text

@Composable
@VisibleForTesting
internal fun KvnrRequestFailedComponent(onRetryClick: () -> Unit) {
    // The headline string is also used as the content description, so screen readers announce the
    // same text.
    EhealthIdInfoBottomSheet(
        sectionHeadlineText = stringResource(EHealthIdStringId.s_idp_kvnr_generic_error_headline),
        sectionText = stringResource(EHealthIdStringId.s_idp_kvnr_generic_error_text),
        iconRes = R.drawable.ehealth_id_error_icon,
        okButtonText = stringResource(EHealthIdStringId.s_idp_kvnr_common_retry_cta),
        contentDescription = stringResource(EHealthIdStringId.s_idp_kvnr_generic_error_headline),
        onPrimaryAction = onRetryClick,
    )
}

@Preview
@Composable
fun RequestKvnrFailedBottomSheet_Preview() {
    // Shows the component in the preview theme, called here with false.
    HuiPreviewTheme(false) {
        // The empty lambda means retry does nothing in the preview.
        KvnrRequestFailedComponent {}
    }
}
