/*
 * Shows a bottom sheet where the user enters the current FIDO PIN, a new PIN and its repetition,
 * and returns the current and new PIN as the screen result. A reactive view model holds the three
 * inputs and their combined validity, which enables the confirm button. The restorable
 * failed-attempt state is shared by the view model, the current-PIN error message and the cooldown
 * text on the confirm button.
 */
package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.PinsToChange
import com.ibm.health.ehealthid.ui.WithErrorUpdate
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.getCooldownLabel
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_common_confirm_cta
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_invalid_pin_error

/**
 * Component that allows changing the FIDO PIN.
 */
class ChangePinBottomSheet(
    private val args: ChangePinBottomSheetNav,
) : HuiScreenWithResult<PinsToChange?> {

    /**
     * Assigned from the composition-local navigator each time Content composes, so reading it
     * before the first composition throws.
     */
    lateinit var navigator: Navigator

    @Composable
    override fun Content() {
        navigator = LocalNavigator.current

        val changePinViewModel = buildReactiveState {
            // The view model receives the same failed-attempt instance that drives the error and
            // cooldown display below.
            eHealthIdUiDeps.changePinViewModel(scope, args.fidoPinErrorRestorable.instance)
        }

        val isValid by changePinViewModel.isValid.collectAsState()

        // Maps the failed-attempt state into the current-PIN input error, using the invalid-PIN
        // string for its message.
        args.fidoPinErrorRestorable.instance.WithErrorUpdate(
            uiErrorState = changePinViewModel.currentPin.overrideInputError,
            errorStringId = { EHealthIdStringId.s_idp_pin_input_invalid_pin_error(it) },
        )

        val failedPinAttemptState = args.fidoPinErrorRestorable.instance.collectAsState()

        // When no failed attempt is recorded, the cooldown passes as 0 seconds next to the default
        // confirm label.
        val cooldownText = getCooldownLabel(
            defaultLabel = stringResource(EHealthIdStringId.card_eid_common_confirm_cta),
            coolDownInSeconds = failedPinAttemptState.value?.coolDownTimeInSeconds ?: 0,
        )

        ChangePinComponent(
            currentPin = changePinViewModel.currentPin,
            newPin = changePinViewModel.newPin,
            pinRepetition = changePinViewModel.pinRepetition,
            closeAction = ::triggerCloseAction,
            primaryActionLabel = cooldownText,
            primaryEnabled = isValid,
            onPrimaryAction = {
                val form = changePinViewModel.form
                val result = form.validate()

                if (result == null) {
                    // Runs only when form.validate() returned null, so no result is set while any
                    // validation error remains.
                    setScreenResult(
                        PinsToChange(
                            changePinViewModel.currentPin.input.value,
                            changePinViewModel.newPin.input.value,
                        ),
                    )
                }
            },
        )
    }
}
