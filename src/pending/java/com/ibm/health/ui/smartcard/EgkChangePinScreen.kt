package com.ibm.health.ui.smartcard

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.inputscreens.ConfirmedInputScreen
import com.ibm.health.ui.inputscreens.ConfirmedInputViewModel
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_pin_requirements
import uistrings.com.ibm.health.common.egk.ui.card_egk_can_input_error_pins_mismatch
import uistrings.com.ibm.health.common.egk.ui.card_egk_change_pin_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_change_pin_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_confirm_cta

/**
 * Screen with a String result; its validator, legal links and confirm handling all come from args.
 */
class EgkChangePinScreen(
    private val args: EgkChangePinScreenNav,
) : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        // Back only closes the screen, while confirming passes this screen to args.backAction; the
        // input field uses a masked numeric keyboard.
        ConfirmedInputScreen(
            vm = {
                buildReactiveState {
                    // Both error slots get the same PIN requirements text, so a PIN rejected by
                    // args.pinSecureValidator always shows that one message; a differing second
                    // entry gets the separate mismatch text.
                    ConfirmedInputViewModel(
                        coroutineScope = scope,
                        isValid = args.pinSecureValidator.instance::isPinSecure,
                        errorValid = EgkStringId.card_egk_can_input_error_pin_requirements,
                        errorInvalid = EgkStringId.card_egk_can_input_error_pin_requirements,
                        mismatchError = EgkStringId.card_egk_can_input_error_pins_mismatch,
                    )
                }
            },
            title = EgkStringId.card_egk_change_pin_title,
            confirmCta = EgkStringId.card_egk_common_confirm_cta,
            confirmText = EgkStringId.card_egk_change_pin_text,
            footer = {
                LegalLinksComponent(links = args.legalLinks)
            },
            backAction = {
                triggerCloseAction()
            },
            showConfirmation = {
                args.backAction.instance(this)
            }
        ) { state ->
            IbmPasswordTextField(
                state = state,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                ),
            )
        }
    }
}
