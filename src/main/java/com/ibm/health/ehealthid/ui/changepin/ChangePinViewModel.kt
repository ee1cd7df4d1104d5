/*
 * Validates the current, new and repeated PIN fields of a change-PIN form and exposes the new PIN
 * as its result. Each field's validator returns a string id for an error, or null when the value
 * passes. The new-PIN check reads the current PIN's input, and the repetition check reads the new
 * PIN's input. Overall validity also takes the failed-attempt flow into account.
 */
package com.ibm.health.ehealthid.ui.changepin

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.get
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.interop.returnIfIsValid
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.ui.getFidoPinInputState
import com.ibm.health.ehealthid.ui.getIsValidFidoPinState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_pin_input_format_wrong_format_error
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_pin_mismatch_error
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_used_pin_error
import uistrings.com.ibm.health.ehealthid.s_idp_registration_define_ehealthid_first_input_wrong_format_error

class ChangePinViewModel(
    scope: CoroutineScope,
    private val pinSecureValidator: PinSecureValidator,
    private val failedPinAttempt: StateFlow<EHealthIdFailedPinAttempt?>,
) : BaseReactiveState<ErrorEvents>(scope), ValidResultOwner<String> {

    val currentPin = getFidoPinInputState()
    val newPin: InputState = InputState { value ->
        val oldPin = get(currentPin.input)
        // The security check runs first, so a PIN that fails it shows the format error even when
        // it also equals the old PIN.
        if (!pinSecureValidator.isPinSecure(value)) {
            EHealthIdStringId.s_idp_registration_define_ehealthid_first_input_wrong_format_error
        } else if (oldPin == value) {
            EHealthIdStringId.s_idp_pin_input_used_pin_error
        } else {
            null
        }
    }
    val pinRepetition = InputState { value ->
        val pin = get(newPin.input)
        when {
            // An empty repetition is rejected before the comparison, so an empty pair never passes
            // as matching.
            value.isEmpty() -> EgkStringId.s_idp_egk_pin_input_format_wrong_format_error
            // For example, new "123456" with repetition "123465" gives the mismatch error.
            pin != value -> EHealthIdStringId.s_idp_pin_input_pin_mismatch_error
            else -> null
        }
    }

    /**
     * The form groups all three fields, so it is valid only when all of them are.
     */
    val form = InputForm(listOf(currentPin, newPin, pinRepetition))

    /**
     * getIsValidFidoPinState derives validity from the form and failedPinAttempt.
     */
    override val isValid: StateFlow<Boolean> = form.getIsValidFidoPinState(failedPinAttempt)

    /**
     * The new PIN's current value is returned through returnIfIsValid.
     */
    override val result: String get() = returnIfIsValid(newPin.input.value)
}
