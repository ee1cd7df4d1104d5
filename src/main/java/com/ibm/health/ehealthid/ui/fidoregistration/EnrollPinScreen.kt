/*
 * Collects a new PIN that is typed twice and returns it as the screen result. Content builds a
 * confirmed-input view model that checks the PIN with the injected validator. It then picks the
 * title, description, progress texts and illustration from the registration variant and passes
 * them, with both inputs, to EnrollPinComponent. Save is enabled from the view model's isValid
 * flow, and the save action validates the form again before setting the result.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.inputscreens.ConfirmedInputViewModel
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_define_ehealthid_first_input_wrong_format_error
import uistrings.com.ibm.health.ehealthid.s_idp_registration_define_ehealthid_second_input_not_matching_error

/**
 * Lets the user define and confirm a new PIN and returns it as the screen result.
 */
class EnrollPinScreen(
    private val args: EnrollPinNav,
    private val pinSecureValidator: PinSecureValidator =
        eHealthIdDeps.fidoPinSecureValidator,
) : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        // buildReactiveState supplies the scope for the view model, and the validator's
        // isPinSecure is passed in as the PIN check.
        val viewModel = buildReactiveState {
            ConfirmedInputViewModel(
                scope,
                pinSecureValidator::isPinSecure,
                EHealthIdStringId.s_idp_registration_define_ehealthid_first_input_wrong_format_error,
                EHealthIdStringId.s_idp_registration_define_ehealthid_first_input_wrong_format_error,
                EHealthIdStringId.s_idp_registration_define_ehealthid_second_input_not_matching_error,
            )
        }

        // Collecting the flow as state recomposes this screen whenever validity changes, which
        // keeps enableSave current.
        val isValid by viewModel.isValid.collectAsState()
        val focusManager = LocalFocusManager.current
        // Device registration with a reset reason shows the redefine texts. Device registration
        // without a reset reason shows the define texts plus a reconnection info text. Any other
        // variant adds a step-one-of-two top title and uses the plain PIN illustration.
        val enrollPinParams = when (val registrationVariant = args.registrationVariant) {
            is AuthVariant.RegistrationVariant.DeviceRegistration -> {
                // Both device-registration branches leave topTitleId null and share the same
                // illustration; they differ only in texts and the info line.
                if (registrationVariant.resetReason != null) {
                    EnrollPinParams(
                        titleId = R.string.s_idp_registration_redefine_new_ehealthid_pin_title,
                        descriptionId = R.string.s_idp_registration_redefine_new_ehealthid_pin_text,
                        topTitleId = null,
                        infoTextId = null,
                        illustrationId = R.drawable.ehealthid_top_icon_enter_pin_device_registration,
                    )
                } else {
                    EnrollPinParams(
                        titleId = R.string.s_idp_registration_define_ehealthid,
                        descriptionId = R.string.s_idp_registration_define_ehealthid_text,
                        topTitleId = null,
                        infoTextId = R.string.s_idp_device_reconnection_info_default_new_pin,
                        illustrationId = R.drawable.ehealthid_top_icon_enter_pin_device_registration,
                    )
                }
            }

            else ->
                EnrollPinParams(
                    titleId = R.string.s_idp_registration_define_ehealthid,
                    descriptionId = R.string.s_idp_registration_define_ehealthid_text,
                    topTitleId = R.string.s_idp_registration_step_one_of_two,
                    infoTextId = null,
                    illustrationId = R.drawable.ehealthid_top_icon_enter_pin,
                )
        }

        // closeAction is remembered with no keys, so one lambda lives for the whole composition.
        // saveAction is rebuilt only when the view model, focus manager or screen instance
        // changes.
        EnrollPinComponent(
            firstInputViewModel = viewModel.firstInput,
            title = enrollPinParams.titleId,
            descriptionText = enrollPinParams.descriptionId,
            progressBarTitle = enrollPinParams.topTitleId,
            progressBarInfoText = enrollPinParams.infoTextId,
            illustrationId = enrollPinParams.illustrationId,
            confirmInputViewModel = viewModel.confirmationInput,
            enableSave = isValid,
            closeAction = remember { { triggerCloseAction() } },
            saveAction = remember(viewModel, focusManager, this) {
                {
                    // An enabled save button is not taken as proof; validate() is rerun, and
                    // nothing happens unless it returns null.
                    if (viewModel.form.validate() == null) {
                        // Focus leaves the PIN fields before the result is set.
                        focusManager.clearFocus()
                        // The first input's current value is what the caller receives.
                        setScreenResult(viewModel.firstInput.input.value)
                    }
                }
            },
        )
    }
}
