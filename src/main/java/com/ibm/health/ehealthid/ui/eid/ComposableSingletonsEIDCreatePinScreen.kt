/*
 * Holds three composable lambdas that are created once and reused. One draws the legal links. One
 * renders a PIN entry field together with a confirmation field. One builds the PIN creation screen
 * navigation and shows its content.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.ConfirmedInput

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_define_eid_pin_initial_input
import uistrings.com.ibm.health.ehealthid.card_eid_define_eid_pin_repeated_input

internal object ComposableSingletonsEIDCreatePinScreen {
    @kotlin.jvm.JvmField
    internal val lambda1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    /**
     * Both hints are looked up from string resources each time this runs. They are passed by
     * position, with null in the two slots after them, so reordering the arguments would change
     * which hint each field gets. NumberPassword gives a numeric, masked keyboard. The filter
     * keeps only the first six characters, so typing 1234567 leaves 123456. Submitting calls
     * submitAction through a wrapper lambda.
     */
    @kotlin.jvm.JvmField
    internal val lambda2: @Composable (input: InputState, confirmation: InputState, submitAction: () -> Unit) -> Unit =
        { input, confirmation, submitAction ->
            val initialHint = stringResource(EHealthIdStringId.card_eid_define_eid_pin_initial_input)
            val confirmationHint = stringResource(EHealthIdStringId.card_eid_define_eid_pin_repeated_input)

            ConfirmedInput(
                input,
                confirmation,
                initialHint,
                null,
                confirmationHint,
                null,
                // Input is cut off after six characters
                { it.take(6) },
                KeyboardType.NumberPassword,
                { submitAction() },
            )
        }

    /**
     * A new EIDCreatePinScreenNav is built every time this lambda runs, and its content is
     * rendered right away.
     */
    @kotlin.jvm.JvmField
    internal val lambda3: @Composable () -> Unit = {
        EIDCreatePinScreenNav().build().Content()
    }
}
