/*
 * Shows a screen where the user enters a new card PIN twice, using ConfirmedInputScreen with the
 * title, prompt, button and error texts from EgkStringId. Inside buildReactiveState it builds a
 * ConfirmedInputViewModel that checks the PIN with args.pinSecureValidator. The content lambda
 * draws two masked numeric fields. Legal links from args appear as extra content.
 */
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
 * Every callback and the validator come from args, so the screen holds no state of its own. Its
 * declared result type is String.
 */
class EgkChangePinScreen(
    private val args: EgkChangePinScreenNav,
) : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        // Back only closes the screen, while confirming passes this screen to args.backAction; the
        // input fields use a masked numeric keyboard.
        ConfirmedInputScreen(
            viewModelFactory = {
                buildReactiveState {
                    // The same requirements message is passed in two error slots, followed by the
                    // mismatch message. The PIN rule is the isPinSecure reference, taken from
                    // args.pinSecureValidator.instance when the factory runs.
                    ConfirmedInputViewModel(
                        scope,
                        args.pinSecureValidator.instance::isPinSecure,
                        EgkStringId.card_egk_can_input_error_pin_requirements,
                        EgkStringId.card_egk_can_input_error_pin_requirements,
                        EgkStringId.card_egk_can_input_error_pins_mismatch,
                    )
                }
            },
            titleId = EgkStringId.card_egk_change_pin_title,
            okButtonTextId = EgkStringId.card_egk_common_confirm_cta,
            defineInputText = EgkStringId.card_egk_change_pin_text,
            extraContent = {
                LegalLinksComponent(items = args.legalLinks)
            },
            closeAction = {
                triggerCloseAction()
            },
            backAction = {
                args.backAction.instance(this)
            }
        ) { state, confirmation, _ ->
            IbmPasswordTextField(
                state = state,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                ),
            )
            // This second field is bound to the confirmation state the screen passes in, which is
            // kept apart from the first field's state. The third lambda argument is ignored.
            IbmPasswordTextField(
                state = confirmation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                ),
            )
        }
    }
}
