/*
 * Shows a sheet for choosing a pin category and returns the chosen one as the screen result, with
 * the confirm button enabled by the view model's isValid flow.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

/** Screen which shows the dialog containing all pin categories*/
class ChoosePinCategoryBottomSheet : HuiScreenWithResult<PinCategory> {

    @Composable
    override fun Content() {
        val viewModel = buildReactiveState { ChoosePinCategoryViewModel(scope) }

        val pinCategory = viewModel.selectedPinCategory.collectAsState()
        val isValid = viewModel.isValid.collectAsState()

        // Picking a category writes it straight into the view model's selectedPinCategory, and the
        // state collected from it above feeds the choice back to the component.
        ChoosePinCategoryComponent(
            selectedCategory = pinCategory.value,
            onSelectCategory = viewModel.selectedPinCategory::value::set,
            onPrimaryAction = { setScreenResult(it) },
            closeAction = { triggerCloseAction() },
            isPrimaryActionEnabled = isValid.value
        )
    }

}
