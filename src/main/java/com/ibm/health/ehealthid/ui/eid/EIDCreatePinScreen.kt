/*
 * Shows a screen where the user enters a new eID PIN twice and returns it as a String result. The
 * shared ConfirmedInputScreen handles input, matching and error display, driven by a
 * ConfirmedInputViewModel that checks the first input with isValidEidPin. Closing runs the common
 * close action.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.inputscreens.ConfirmedInputScreen
import com.ibm.health.ui.inputscreens.ConfirmedInputViewModel
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_define_eid_pin
import uistrings.com.ibm.health.ehealthid.card_eid_define_eid_pin_initial_input_wrong_format_error
import uistrings.com.ibm.health.ehealthid.card_eid_define_eid_pin_repeated_input_error
import uistrings.com.ibm.health.ehealthid.card_eid_define_eid_pin_text
import uistrings.com.ibm.health.ehealthid.card_eid_save

/**
 * Takes no arguments, so each instance shows the same screen.
 */
internal class EIDCreatePinScreen() : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        ConfirmedInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // A badly formatted first input and an empty confirmation share one message,
                    // while two inputs that differ get their own message.
                    ConfirmedInputViewModel(
                        scope = scope,
                        validator = ::isValidEidPin,
                        firstInputErrorId = EHealthIdStringId.card_eid_define_eid_pin_initial_input_wrong_format_error,
                        confirmationInputIsEmptyErrorId = EHealthIdStringId.card_eid_define_eid_pin_initial_input_wrong_format_error,
                        notMatchingInputsErrorId = EHealthIdStringId.card_eid_define_eid_pin_repeated_input_error,
                    )
                }
            },
            titleId = EHealthIdStringId.card_eid_define_eid_pin,
            iconId = R.drawable.ehealthid_ic_card,
            okButtonTextId = EHealthIdStringId.card_eid_save,
            defineInputText = EHealthIdStringId.card_eid_define_eid_pin_text,
            extraContent = {},
            closeAction = { triggerCloseAction() },
            // Going back ends this screen with a failure instead of a result
            backAction = {
                setScreenFailure(BackNavigationException())
            },
            inputWithConfirmationSlot = ComposableSingletonsEIDCreatePinScreen.lambda2,
        )
    }
}
