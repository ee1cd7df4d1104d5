/*
 * Supplies two composables for the standalone PIN change flow. The first lays out new-PIN and
 * repeat-PIN fields through ConfirmedInput with localized labels but no format hints. It uses a
 * numeric password keyboard and truncates input to the maximum PIN length, and its IME action
 * calls the submit callback. The second builds EgkChangePinScreenNav from a validator that accepts
 * everything, the preview legal links and a result callback that ignores results, then renders its
 * Content.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.egk.EgkValidationRules
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.ConfirmedInput
import com.ibm.health.ui.navigation.HuiScreenWithResult
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_new_pin_input_label
import uistrings.com.ibm.health.common.egk.ui.card_egk_repeat_new_pin_input_label

object `ComposableSingletons$EgkChangePinScreenKt` {
    internal val lambda_1: @Composable (InputState, InputState, () -> Unit) -> Unit = lambdaFuncRef@ @Composable { newPin: InputState, repeatPin: InputState, onSubmitPin: () -> Unit ->
        val newPinLabel = stringResource(EgkStringId.card_egk_new_pin_input_label)
        val repeatPinLabel = stringResource(EgkStringId.card_egk_repeat_new_pin_input_label)

        return@lambdaFuncRef ConfirmedInput(
            newValue = newPin,
            repeatedValue = repeatPin,
            newValueLabel = newPinLabel,
            newValueFormatLabel = null,
            repeatedValueLabel = repeatPinLabel,
            repeatedValueFormatLabel = null,
            filter = { value -> value.take(EgkValidationRules.pinLength.last) },
            keyboardType = KeyboardType.NumberPassword, onImeAction = { onSubmitPin() }
        )
    }
    internal val lambda_2: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        // Accepts every PIN in the preview
        val pinSecureValidator: PinSecureValidator = object : PinSecureValidator {
            override fun isPinSecure(pin: String) = true
            override fun isPinFormatCorrect(pin: String) = true
        }
        val pinSecureValidatorHolder = MockRestorable(pinSecureValidator)

        val lastLegalLinks = legalLinksForPreview
        val onResult = { _: HuiScreenWithResult<*> -> }
        val onResultHolder = MockRestorable(onResult)

        // Unlike the combined nav, this one receives no SmartCardState, and the validator holder
        // comes first in its argument list.
        return@lambdaFuncRef EgkChangePinScreenNav(pinSecureValidatorHolder, lastLegalLinks, onResultHolder).build()
            .Content()
    }
}
