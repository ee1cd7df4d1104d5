package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_common_confirm_cta

@Preview
@Composable
fun ChangePinBottomSheetPreview() {
    // Default input states and no-op callbacks with primaryEnabled set to true show the initial form, so
    // the confirm button appears active without any PIN entered.
    ChangePinComponent(
        currentPin = InputState(),
        newPin = InputState(),
        pinRepetition = InputState(),
        onPrimaryAction = {},
        primaryActionLabel = stringResource(EHealthIdStringId.card_eid_common_confirm_cta),
        primaryEnabled = true,
        closeAction = {},
    )
}
