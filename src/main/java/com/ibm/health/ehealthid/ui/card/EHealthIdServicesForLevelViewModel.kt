/*
 * Supplies the service names that are active or deactivated at a given insurance card level,
 * passing each call straight to ActiveServicesUseCase without changing the result.
 */
package com.ibm.health.ehealthid.ui.card

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceCardLevel
import com.ibm.health.ehealthid.ui.services.ActiveServicesUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * The scope goes only to BaseReactiveState, and the use case is the only field this view model
 * keeps.
 */
internal class EHealthIdServicesForLevelViewModel(
    scope: CoroutineScope,
    private val activeServicesUseCase: ActiveServicesUseCase
) : BaseReactiveState<ErrorEvents>(scope) {

    fun activeServices(currentLevel: EHealthIdInsuranceCardLevel): List<String> {
        return activeServicesUseCase.activeServices(currentLevel)
    }

    fun deactivatedServices(currentLevel: EHealthIdInsuranceCardLevel): List<String> {
        return activeServicesUseCase.deactivatedServices(currentLevel)
    }
}
