package com.ibm.health.ehealthid.ui.fourfieldregistration

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import androidx.compose.ui.Modifier
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_qrbox_cta
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_qrbox_text

/**
 * Content of the four-field form's info card: a hint that the data can be read from the letter's
 * QR code, and the button that starts the scan.
 */
@Composable
internal fun infoCardContent(onScanQrCodeAction: () -> Unit) {
    Column {
        HuiText(text = stringResource(EHealthIdStringId.s_idp_four_field_qrbox_text))
        HuiButton.Text(
            label = stringResource(EHealthIdStringId.s_idp_four_field_qrbox_cta),
            modifier = Modifier.huiTestTag("scanQrCodeButton"),
            onClick = onScanQrCodeAction,
        )
    }
}
