/*
 * Lets the user resume a step-up from the highest level among the running identifications.
 * Construction starts loading those identifications from the repository, whose flow runningStepUps
 * exposes. Each step-up cancels any earlier step-up job first.
 */
package com.ibm.health.ehealthid.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.auth.RunningStepupsRepository
import com.ibm.health.ehealthid.ui.highestOrNull
import com.ibm.health.ehealthid.ui.stepup.StepUpFlow
import com.ibm.health.ehealthidpar.core.AcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.asString
import com.ibm.health.ehealthidpar.core.toStringList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class ResumeStepUpViewModel(
    scope: CoroutineScope,
    private val runningStepUpsRepo: RunningStepupsRepository,
    private val stepUpFlow: StepUpFlow,
    val acrLevel: StateFlow<EHealthIdAcrLevel?>,
    private val acrLevelManager: AcrLevelManager,
) : BaseReactiveState<ErrorEvents>(scope) {

    private var stepUpFlowJob: Job? = null
    private var updateRunningIdentsJob: Job? = null

    init {
        refreshRunningIdents()
    }

    val runningStepUps: StateFlow<List<RunningIdent>> get() = runningStepUpsRepo.runningStepUps

    fun stepUp() {
        // With no running identification, highestOrNull gives null and nothing is started.
        runningStepUps.value.highestOrNull()?.let { currentAcrLevel ->
            stepUpFlowJob?.cancel()
            stepUpFlowJob = launch(withLoading = null) {
                // The current level is appended after the levels above it, so the flow is also
                // offered the level already reached.
                val acrLvls = acrLevelManager.getNextLevels(currentAcrLevel).toStringList() +
                        currentAcrLevel.asString()

                stepUpFlow.start(acrLvls, true)
            }
        }
    }

    private fun refreshRunningIdents() {
        updateRunningIdentsJob?.cancel()
        // Unlike stepUp, this keeps launch's default loading tracking; the fetched value is not
        // kept here.
        updateRunningIdentsJob = launch {
            runningStepUpsRepo.getRunningStepUps()
        }
    }
}
