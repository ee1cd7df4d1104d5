/*
 * Renders a bottom sheet with a title, one primary button, a left back button, a close action and
 * an illustration filling its body. All three actions come from the caller, so the composable
 * holds no state and makes no navigation decisions itself. The preview composable wraps it in the
 * library's preview theme with no-op callbacks, so it can be rendered on its own.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_request_transport_pin
import uistrings.com.ibm.health.ehealthid.card_eid_request_transport_pin_cta

/**
 * onPrimaryAction is bound to the primary button, backAction to the left back button, and
 * closeAction to the sheet's close handling; the composable never calls any of them directly.
 */
@Composable
fun RequestPinComponent(
    onPrimaryAction: () -> Unit,
    closeAction: () -> Unit,
    backAction: () -> Unit
) {
    // The picture is decorative, so its contentDescription is null and screen readers skip it.
    // Crop over full width and height fills the area without empty bars.
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.card_eid_request_transport_pin),
        primaryButtonText = stringResource(EHealthIdStringId.card_eid_request_transport_pin_cta),
        onPrimaryAction = onPrimaryAction,
        closeAction = closeAction,
        leftButtonConfig = LeftButtonConfig.BackAction(backAction)
    ) {
        // The drawable comes from the shared UI common module's resources, imported as R, not from
        // this module's own resources.
        Image(
            painter = painterResource(id = R.drawable.ic_illustration_stencil_camera),
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun RequestPinBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        // Empty lambdas let the preview render without any navigation wired in.
        RequestPinComponent(
            onPrimaryAction = {},
            closeAction = {},
            backAction = {}
        )
    }
}
