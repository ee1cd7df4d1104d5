/*
 * Supplies two composables for the combined PIN change flow. The first lays out a paired new-PIN
 * and repeat-PIN field through ConfirmedInput. It uses localized labels, a numeric password
 * keyboard and input capped at the maximum PIN length, and its IME action forwards to the supplied
 * submit callback. The second builds EgkChangePinScreenCombinedNav with the preview legal links,
 * an empty SmartCardState, a PIN validator that accepts everything and a result callback that
 * ignores results, then renders its Content. Each of these dependencies is wrapped in
 * MockRestorable before it reaches the nav.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.egk.EgkValidationRules
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.ConfirmedInput
import com.ibm.health.ui.navigation.HuiScreenWithResult
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_pin_input_format_label
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_pin_input_new_pin_label
import uistrings.com.ibm.health.common.egk.ui.s_idp_egk_pin_input_repeat_new_pin_label

object `ComposableSingletons$EgkChangePinCombinedScreenKt` {
    /**
     * Both field states and the submit action come from the caller. The lambda keeps no state of
     * its own, so the labels are looked up again on each recomposition.
     */
    internal val lambda_1: @Composable (InputState, InputState, () -> Unit) -> Unit = lambdaFuncRef@ @Composable { newPin: InputState, repeatPin: InputState, onSubmitPin: () -> Unit ->
        val newPinLabel = stringResource(EgkStringId.s_idp_egk_pin_input_new_pin_label)
        // The same format label serves both fields.
        val newPinFormatLabel = stringResource(EgkStringId.s_idp_egk_pin_input_format_label)
        val repeatPinLabel = stringResource(EgkStringId.s_idp_egk_pin_input_repeat_new_pin_label)
        val repeatPinFormatLabel = stringResource(EgkStringId.s_idp_egk_pin_input_format_label)

        return@lambdaFuncRef ConfirmedInput(
            newValue = newPin,
            repeatedValue = repeatPin,
            newValueLabel = newPinLabel,
            newValueFormatLabel = newPinFormatLabel,
            repeatedValueLabel = repeatPinLabel,
            repeatedValueFormatLabel = repeatPinFormatLabel,
            filter = { value -> value.take(EgkValidationRules.pinLength.last) },
            keyboardType = KeyboardType.NumberPassword,
            onImeAction = { onSubmitPin() }
        )
    }
    internal val lambda_2: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        val lastLegalLinks = legalLinksForPreview
        val smartCard = MockRestorable(SmartCardState())
        // Accepts every PIN in the preview
        val pinSecureValidator: PinSecureValidator = object : PinSecureValidator {
            override fun isPinSecure(pin: String) = true
            override fun isPinFormatCorrect(pin: String) = true
        }
        val pinSecureValidatorHolder = MockRestorable(pinSecureValidator)
        val onResult = { _: HuiScreenWithResult<*> -> }
        val onResultHolder = MockRestorable(onResult)

        return@lambdaFuncRef EgkChangePinScreenCombinedNav(
            lastLegalLinks,
            smartCard,
            pinSecureValidatorHolder,
            onResultHolder
        ).build().Content()
    }
}
