/*
 * Implements RunningStepupsRepository with no running step-ups: the exposed flow stays at an empty
 * list, and each fetch returns an empty list.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.RunningIdent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [RunningStepupsRepository] which returns an empty [List] from [runningStepUps] and [getRunningStepUps].
 */
class EmptyRunningStepupsRepository : RunningStepupsRepository() {
    /**
     * Built lazily on first read, and no other value is ever emitted.
     */
    private val runningStepUpsFlow: StateFlow<List<RunningIdent>> by lazy { MutableStateFlow(emptyList()) }

    override val runningStepUps: StateFlow<List<RunningIdent>>
        get() = runningStepUpsFlow

    override suspend fun getRunningStepUps(): List<RunningIdent> = emptyList()
    override fun clearCache() {}
}
