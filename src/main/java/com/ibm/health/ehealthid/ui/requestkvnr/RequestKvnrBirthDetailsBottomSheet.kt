/*
 * Shows the birth-details form and hands the entered BirthData back to the navigating screen as
 * its result. Each navigation argument is unwrapped through its instance and passed to the view
 * model, whose fields and picker data feed the component.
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

class RequestKvnrBirthDetailsBottomSheet(
    val args: RequestKvnrBirthDetailsNav
) : HuiScreenWithResult<BirthData> {
    @Composable
    override fun Content() {
        val viewModel = buildViewModel {
            eHealthIdUiDeps.requestKvnrBirthDetailsViewModel(
                args.nobiliaryTitles.instance,
                args.nobiliaryParticles.instance,
                args.countryCodes.instance,
                @Suppress("UNCHECKED_CAST") (it as ViewModelContext<BirthData>),
                args.dateOfBirth.instance,
                args.placeOfBirth.instance,
                args.countryOfBirth.instance,
                args.titleOfNobilityAtBirth.instance,
                args.nobiliaryParticleAtBirth.instance,
                args.lastNameAtBirth.instance,
                args.isMultipleBirthsEnabled.instance,
            )
        }
        // Collected as Compose state, so the button and the multiple-births control recompose
        // whenever the view model changes these flows.
        val isValid by viewModel.isValid.collectAsState()
        val isMultipleBirths by viewModel.isMultipleBirthsEnabled.collectAsState()
        RequestKvnrBirthDetailsComponent(
            dateOfBirth = viewModel.dateOfBirth,
            placeOfBirth = viewModel.placeOfBirth,
            countryOfBirthPickerData = viewModel.countryOfBirthPickerData,
            titleOfNobilityAtBirthPickerData = viewModel.nobiliaryTitleAtBirthPickerData,
            nobiliaryParticleAtBirthPickerData = viewModel.nobiliaryParticleAtBirthPickerData,
            lastNameAtBirth = viewModel.lastNameAtBirth,
            onPrimaryAction = {
                // The result is only returned when the form has no validation error.
                if (viewModel.form.validate() == null) {
                    setScreenResult(viewModel.result)
                }
            },
            isPrimaryButtonEnabled = isValid,
            isMultipleBirthsEnabled = isMultipleBirths,
            onMultipleBirthsAction = { value -> viewModel.onMultipleBirthsAction(value) }
        )
    }
}
