/*
 * Starts either an access renewal or a step-up to a higher ACR level, each in a coroutine on the
 * given scope. Both methods share one job slot, so starting either cancels whichever of the two is
 * still running.
 */
package com.ibm.health.ehealthid.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.ehealthid.ui.renewaccess.RenewAccessFlow
import com.ibm.health.ehealthid.ui.stepup.StepUpFlow
import com.ibm.health.ehealthidpar.core.AcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.toStringList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class AccessInfoViewModel(
    scope: CoroutineScope,
    private val renewAccessFlow: RenewAccessFlow,
    private val stepUpFlow: StepUpFlow,
    val acrLevel: StateFlow<EHealthIdAcrLevel?>,
    private val acrLevelManager: AcrLevelManager,
) : BaseReactiveState<ErrorEvents>(scope) {

    private var job: Job? = null

    fun renewAccess() {
        job?.cancel()
        job = launch(withLoading = null) {
            renewAccessFlow.renewAccess()
        }
    }

    fun stepUp() {
        job?.cancel()
        job = launch(withLoading = null) {
            // Asks the manager for the levels above the current one, which may be null, and hands
            // them to the flow as strings.
            stepUpFlow.start(acrLevelManager.getNextLevels(acrLevel.value).toStringList(), true)
        }
    }

}
