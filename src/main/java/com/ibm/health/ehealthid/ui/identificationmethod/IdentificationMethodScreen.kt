/*
 * Shows a screen where the user picks an identification method and returns the chosen
 * StepUpCategory as the screen result. It builds a card view model and a services view model, then
 * collects the expiry date, user info and available categories as Compose state. It combines these
 * with one click callback per category into a list and hands that list to
 * IdentificationMethodComponent.
 */
package com.ibm.health.ehealthid.ui.identificationmethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceCardLevel
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.toHuiLevel
import com.ibm.health.ehealthid.ui.card.EHealthIdCardViewModel
import com.ibm.health.ehealthid.ui.card.EHealthIdServicesForLevelViewModel
import com.ibm.health.ehealthid.ui.stepup.StepUpCategory
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

internal class IdentificationMethodScreen(private val args: IdentificationMethodScreenNav) : HuiScreenWithResult<StepUpCategory> {
    @Composable
    override fun Content() {
        val cardViewModel: EHealthIdCardViewModel = buildReactiveState { eHealthIdUiDeps.cardViewModel(scope) }
        val servicesViewModel: EHealthIdServicesForLevelViewModel =
            buildReactiveState { eHealthIdUiDeps.servicesForLevelViewModel(scope) }
        // Collecting these flows as state makes the screen recompose whenever the expiry date,
        // user info or available categories change.
        val expiryDate = cardViewModel.expiryDate.collectAsState()
        val userInfo = cardViewModel.userInfo.collectAsState()
        val categories = args.availableCategories.instance.collectAsState()
        // Keyed on this screen, so each lambda keeps the same instance across recompositions; a
        // click reports its category as the screen result.
        val extendedOnClick = remember(this) { { setScreenResult(StepUpCategory.Extended) } }
        val completeOnClick = remember(this) { { setScreenResult(StepUpCategory.Complete) } }
        // Each callback is passed next to the active services of the same card level, Extended
        // first and then Complete.
        val identificationInfos = getIdentificationInfos(
            categories.value,
            extendedOnClick,
            servicesViewModel.activeServices(EHealthIdInsuranceCardLevel.Extended),
            completeOnClick,
            servicesViewModel.activeServices(EHealthIdInsuranceCardLevel.Complete)
        )
        // If userInfo is null, kvnr and identifiedBy become null, and toHuiLevel is still called
        // on that null value.
        IdentificationMethodComponent(
            identificationMethodInfoList = identificationInfos,
            kvnr = userInfo.value?.kvnr,
            identifiedBy = userInfo.value?.identifiedBy,
            expiryDate = expiryDate.value,
            acrLevel = userInfo.value.toHuiLevel(),
            closeAction = { triggerCloseAction() }
        )
    }
}
