/*
 * Shows a four-field registration form built from field states carried in the navigation args, and
 * returns the entered data to the caller as a screen result. A view model built on the same field
 * instances validates them and decides whether the primary action is enabled. The submit, close
 * and optional QR-scan actions are remembered lambdas handed to the component.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.ibm.health.common.ui.datetime.parseLocalDate
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationResult
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

/**
 * The screen for four fields registration.
 */
internal class FourFieldsRegistrationScreen(
    private val args: FourFieldsRegistrationScreenNav
) : HuiScreenWithResult<FourFieldsRegistrationResult> {
    @Composable
    override fun Content() {
        // The view model gets the very field instances the component renders, so its validity
        // follows what the user types.
        val model = buildReactiveState {
            eHealthIdUiDeps.fourFieldRegistrationViewModel(
                scope,
                args.firstName.instance,
                args.lastName.instance,
                args.dateOfBirth.instance,
                args.insuranceNumber.instance
            )
        }
        val isFormValid by model.isValid.collectAsState()
        val firstName = args.firstName.instance
        val lastName = args.lastName.instance
        val dateOfBirth = args.dateOfBirth.instance
        val insuranceNumber = args.insuranceNumber.instance
        // Without scan support the callback is null and is passed to the component as is.
        val onScanQrCode = remember(this, args.qrCodeScanPossible) {
            if (args.qrCodeScanPossible) {
                { setScreenResult(FourFieldsRegistrationResult.ScanQrCode) }
            } else {
                null
            }
        }
        val onClose: () -> Unit = remember { { triggerCloseAction() } }
        // Keyed on the fields and the model, so the lambda is rebuilt whenever any of them
        // changes.
        val onSubmit = remember(this, firstName, lastName, dateOfBirth, insuranceNumber, model) {
            {
                // Submit checks again instead of trusting the enabled flag: a result is set only
                // when validate() returns null and the date text parses, so unparseable date input
                // does nothing.
                val insuranceDate = parseLocalDate(dateOfBirth.input.value)
                if (model.form.validate() == null && insuranceDate != null) {
                    setScreenResult(
                        FourFieldsRegistrationResult.UserData(
                            firstName = firstName.input.value,
                            lastName = lastName.input.value,
                            dateOfBirth = insuranceDate,
                            insuranceNumber = insuranceNumber.input.value
                        )
                    )
                }
            }
        }
        FourFieldsRegistrationComponent(
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = dateOfBirth,
            insuranceNumber = insuranceNumber,
            closeAction = onClose,
            enabled = isFormValid,
            onPrimaryAction = onSubmit,
            onScanQrCodeAction = onScanQrCode
        )
    }
}
