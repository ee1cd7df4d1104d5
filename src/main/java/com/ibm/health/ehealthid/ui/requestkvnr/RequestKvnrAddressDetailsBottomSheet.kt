/*
 * Shows an address entry sheet whose view model is seeded from the navigation arguments, and
 * returns the entered address to the screen that opened it. The view model's validity state
 * enables the confirm button, and confirming runs form validation again before setting the result.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.ui.viewmodel.buildViewModel

/**
 * The generic parameter fixes RegistrationAddressData as the type that setScreenResult hands back.
 */
class RequestKvnrAddressDetailsBottomSheet(val args: RequestKvnrAddressDetailsNav) :
    HuiScreenWithResult<RegistrationAddressData> {

    @Composable
    override fun Content() {
        // The cast narrows the context from buildViewModel so the view model can publish a
        // RegistrationAddressData result.
        val viewModel = buildViewModel {
            eHealthIdUiDeps.requestKvnrAddressDetailsViewModel(
                args.countryCodes.instance,
                @Suppress("UNCHECKED_CAST") (it as ViewModelContext<RegistrationAddressData>),
                args.streetName.instance,
                args.houseNumber.instance,
                args.postalCode.instance,
                args.city.instance,
                args.country.instance,
                args.nationality.instance
            )
        }
        // Collecting this state recomposes the sheet whenever validity changes, so the confirm
        // button follows the form's state.
        val viewState by viewModel.isValid.collectAsState()

        RequestKvnrAddressComponent(
            streetName = viewModel.streetName,
            streetNumber = viewModel.houseNumber,
            postalCode = viewModel.postalCode,
            city = viewModel.city,
            onConfirm = {
                // Only hand back the address when the form has no validation error.
                if (viewModel.form.validate() == null) {
                    setScreenResult(viewModel.result)
                }
            },
            isConfirmEnabled = viewState,
            countryValues = viewModel.countryPickerData,
            nationalityValues = viewModel.nationalityPickerData,
        )
    }
}
